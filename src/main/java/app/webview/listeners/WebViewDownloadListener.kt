/*
 * Catches a download started in the web view, stores its arguments in the activity's pending
 * fields and asks for write permission. WebViewDownloadStarter reads those same fields back;
 * contentLength is not kept.
 */
package app.webview.listeners

import android.webkit.DownloadListener
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity

class WebViewDownloadListener(private val activity: WebViewActivity): DownloadListener  {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val act = activity
        act.pendingUrl = url
        act.pendingTitle = userAgent
        act.pendingMimeType = contentDisposition
        act.pendingFileName = mimeType

        act.writePermissionRequester.requestPermissions()
    }
}
