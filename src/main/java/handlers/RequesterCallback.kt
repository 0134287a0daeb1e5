package handlers

import app.permission.MultiplePermissionsRequester
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * All runtime permissions of the permission screen are granted (kind 2): from Android 11 the
 * messaging app's folder is still to be picked, then the switches show the new state.
 */
class RequesterCallback(private val activity: PermissionActivity, private val kind: Int) :
    (MultiplePermissionsRequester) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester) {
        if (!PermissionHelper.isWebAccessAllowed(activity)) activity.documentTreeLauncher.launch(null)
        activity.refreshSwitches()
    }
}
