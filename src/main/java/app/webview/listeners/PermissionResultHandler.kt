/*
 * Redraws the permission screen's switches after a permission request completes. The result map is
 * never read, so every outcome leads to the same refresh.
 */
package app.webview.listeners

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

class PermissionResultHandler(private val activity: PermissionActivity): (MultiplePermissionsRequester, Map<String, Boolean>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, result: Map<String, Boolean>) {
        activity.refreshSwitches()
    }
}
