package app.status.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R
import java.io.File

/**
 * Builds the same view intent as OpenStatusFileClickListener from the file's `name`, which can be
 * a document URI or a file path.
 */
class ViewStatusFileClickListener(private val statusFileAdapter: StatusFileAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context: Context = this@ViewStatusFileClickListener.statusFileAdapter.context
        try {
            val path: String = this@ViewStatusFileClickListener.statusFileAdapter.files[this@ViewStatusFileClickListener.position].name
            // The authority is derived from the package name, so it works across build variants as
            // long as the provider declaration uses the same suffix (the manifest's ".provider").
            val authority: String = context.getApplicationContext().packageName + ".provider"
            val intent: Intent = Intent("android.intent.action.VIEW")
            var uri: Uri? = null
            // Document URIs are used as they are, plain file paths go through the FileProvider
            if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
                uri = Uri.parse(path)
            } else {
                // Files outside the provider's roots make this throw. Only
                // ActivityNotFoundException is caught below.
                uri = FileProvider.getUriForFile(context, authority, File(path))
            }
            intent.setData(uri)
            intent.addFlags(268435456)
            intent.addFlags(1)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shown when no installed app can handle the URI.
            ToastUtils.show(R.string.snack_message_cant_open)
        }
    }
}
