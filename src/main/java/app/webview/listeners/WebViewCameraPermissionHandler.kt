/*
 * Shows a permission-needed toast and then asks again through the activity's
 * cameraPermissionRequester, not the requester passed in. The permission list is ignored.
 */
package app.webview.listeners

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import app.common.ToastUtils

class WebViewCameraPermissionHandler(private val activity: WebViewActivity):
    (MultiplePermissionsRequester, List<String>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, permissions: List<String>) {
        val act = activity
        ToastUtils.show(act.getString(R.string.msg_permission_needed))

        act.cameraPermissionRequester.requestPermissions()
    }
}
