/*
 * Opens the media file at a fixed pager position in another app with a VIEW intent, showing a
 * toast when no app can handle it.
 */
package mediapreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R

class OpenMediaFileClickListener(
    val adapter: MediaPreviewPagerAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = adapter.context

        try {
            // The file is read at click time from the adapter's current list, so it follows any
            // list swapped in by updateMediaFiles.
            val uri = adapter.mediaFiles[position].file.absolutePath
            // The authority is the app's package name plus ".provider" and must match the
            // declared FileProvider.
            val str = "${context.applicationContext.packageName}.provider"

            val action = "android.intent.action.VIEW"
            val intent = Intent(action)

            val uri2 = Uri.parse(uri)
            // A path that parses as a document URI is used as it is; otherwise FileProvider maps
            // the file to a content URI under the authority above.
            val result = if (DocumentsContract.isDocumentUri(context, uri2)) {
                Uri.parse(uri)
            } else {
                FileProvider.getUriForFile(context, str, File(uri))
            }

            intent.data = result
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Read permission is added alongside the new-task flag added above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is handled; other failures, such as a file outside
            // the FileProvider's configured paths, propagate to the caller.
            ToastUtils.show(R.string.snack_message_cant_open)
        }
    }
}
