package app.status.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import com.talredor.iquitos.mainapp.R
import java.io.File
import mediaadapters.MediaPreviewViewPagerAdapter as StatusFileAdapter
import app.common.ToastUtils

/**
 * Opens the file at `position` in an external viewer. The item's `path` holds either a document
 * URI or a filesystem path.
 */
class OpenStatusFileClickListener(private val statusFileAdapter: StatusFileAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = this@OpenStatusFileClickListener.statusFileAdapter.context
        try {
            val path = this@OpenStatusFileClickListener.statusFileAdapter.items[this@OpenStatusFileClickListener.position].path
            // The authority must match a FileProvider declared under this package name, otherwise
            // getUriForFile throws.
            val authority = context.applicationContext.packageName + ".provider"
            val intent = Intent("android.intent.action.VIEW")
            var uri: Uri? = null
            // Document URIs are used as they are, plain file paths go through the FileProvider
            if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
                uri = Uri.parse(path)
            } else {
                // getUriForFile throws IllegalArgumentException for paths outside the provider's
                // configured roots, and that exception is not caught here.
                uri = FileProvider.getUriForFile(context, authority, File(path))
            }
            intent.setData(uri)
            intent.setFlags(1)
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(R.string.snack_message_cant_open)
        }
    }
}
