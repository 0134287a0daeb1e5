/*
 * Runs after permissions are refused and ignores the requester, result map and flag it is given.
 * It only shows a cancelable dialog on the permission screen that offers to defer or to open
 * settings.
 */
package app.webview.listeners

import androidx.appcompat.app.AlertDialog
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

class PermissionDeniedAction(private val activity: PermissionActivity): (MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, result: Map<String, Boolean>, flag: Boolean) {
        val act = activity
        val builder = AlertDialog.Builder(act).apply {
            setTitle(act.getText(R.string.txt_permission_not_granted))
            setMessage(act.getText(R.string.txt_storage_permission_deny_snackbar))
            setCancelable(true)
            // "Later" closes through DismissDialogListener, while the settings button gets a
            // PermissionDialogListener bound to the activity.
            setNegativeButton(R.string.btn_later, DismissDialogListener())
                .setPositiveButton(R.string.btn_goto_setting, PermissionDialogListener(act))
                .show()
        }
    }




}
