package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a kept file with other apps through the app's FileProvider.
 */
object FileIntentHelper {
    const val AUTHORITY = "com.talredor.iquitos.whatsweb.provider"

    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, AUTHORITY, file)

    fun shareUri(context: Context, uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(uri) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }
}
