package storage

import android.content.Context
import android.net.Uri
import java.io.File
import model.ImageItem

/** The folder saved statuses go to from Android 11 on: the app's own external storage. */
val Context.externalSavedStatusesDirectory: File
    get() = File(getExternalFilesDir(null), "Saved_Statuses")

/**
 * Copies a status read through the document tree (its path is a document URI) into
 * [externalSavedStatusesDirectory], under its own name. False when the document cannot be opened.
 */
fun Context.saveStatusToExternal(imageItem: ImageItem): Boolean {
    val directory = externalSavedStatusesDirectory
    directory.mkdirs()
    val input = contentResolver.openInputStream(Uri.parse(imageItem.path)) ?: return false
    input.use { source ->
        File(directory, imageItem.name).outputStream().use { target -> source.copyTo(target) }
    }
    return true
}
