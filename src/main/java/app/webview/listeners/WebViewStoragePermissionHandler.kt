/*
 * Handles a storage permission result by showing a permission-needed toast and nothing more. The
 * result map is not inspected, so nothing is retried or started here.
 */
package app.webview.listeners

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import app.common.ToastUtils

class WebViewStoragePermissionHandler(private val activity: WebViewActivity):
    (MultiplePermissionsRequester, Map<String, Boolean>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, result: Map<String, Boolean>) {
        ToastUtils.show(activity.getString(R.string.msg_permission_needed))
        return
    }
}
