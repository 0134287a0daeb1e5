package app.storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * The document tree the user gave the app (the messaging app's folder on Android 11 and later).
 */
object DocumentTreeAccess {

    /** The app still holds the read permission the user granted on the tree. */
    fun hasPermission(context: Context, uri: Uri): Boolean =
        context.contentResolver.persistedUriPermissions.any { it.uri == uri && it.isReadPermission }

    /** The tree can still be read (it was not moved or deleted). */
    fun isAccessible(context: Context, path: String): Boolean =
        DocumentFile.fromTreeUri(context, Uri.parse(path))?.canRead() == true
}
