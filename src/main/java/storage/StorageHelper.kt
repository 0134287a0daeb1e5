package storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

object StorageHelper {
    /**
     * A picked tree is the status folder's parent when it holds a `.Statuses` folder directly, the
     * way the status list reads it.
     */
    fun isValidFolder(context: Context, treeUri: Uri): Boolean =
        DocumentFile.fromTreeUri(context, treeUri)?.listFiles()?.any { ".Statuses" == it.name } == true
}
