/*
 * Permission callback that ignores the requester and permission list it receives, shows the
 * see-old-history toast, then starts the request on the activity's writePermissionRequester.
 */
package app.webview.listeners

import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import app.permission.MultiplePermissionsRequester
import app.common.ToastUtils

class WritePermissionCallback(
    private val activity: WebViewActivity

) : (MultiplePermissionsRequester, List<String>) -> Unit {
    override fun invoke(
        requester: MultiplePermissionsRequester,
        permissions: List<String>
    ) {
        ToastUtils.show(activity.getString(R.string.see_old_history))
        activity.writePermissionRequester.requestPermissions()
    }

}
