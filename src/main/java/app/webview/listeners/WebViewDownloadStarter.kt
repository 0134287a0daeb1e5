/*
 * Starts the web view download from the pending values that WebViewDownloadListener stores, so it
 * depends on that listener having run first. The requester argument is not used.
 */
package app.webview.listeners

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity

class WebViewDownloadStarter(private val activity: WebViewActivity):
    (MultiplePermissionsRequester) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester) {
        val act = activity
        act.binding.webView.startDownload(
            act.pendingUrl,
            act.pendingTitle,
            act.pendingMimeType,
            act.pendingFileName
        )
    }
}
