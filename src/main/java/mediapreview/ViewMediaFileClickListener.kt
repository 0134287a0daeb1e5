/*
 * Same open-in-another-app flow as OpenMediaFileClickListener, but under a different FileProvider
 * authority; targetPackageName holds the index of the file in the adapter's list.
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

class ViewMediaFileClickListener(
    val adapter: MediaPreviewPagerAdapter,
    val targetPackageName: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = adapter.context
        try {
            // Read at click time from the adapter's current list.
            val path = adapter.mediaFiles[targetPackageName].file.absolutePath
            val suffix = context.applicationContext.packageName
            // The authority is the package name plus ".core_ui_provider" and must match a declared
            // FileProvider.
            val uriString = "${suffix}.core_ui_provider"
            val uriPath = Uri.parse(path)

            val uriValue = if (DocumentsContract.isDocumentUri(context, uriPath)) {
                Uri.parse(path)
            } else {
                FileProvider.getUriForFile(context, uriString, File(path))
            }

            val intent = Intent("android.intent.action.VIEW").apply {
                data = uriValue
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                flags = 1
            }

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shows a toast by resource id when no app handles the intent.
            ToastUtils.show(2131952197)
        }
    }

}
