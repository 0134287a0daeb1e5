/*
 * Explains storage permission before asking for it. The dialog cannot be cancelled, so its only
 * exit is OK, which DialogPermissionOkListener turns into a fresh permission request. The
 * requester and permission list passed in go unused.
 */
package app.webview.listeners

import androidx.appcompat.app.AlertDialog
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

class PermissionRationaleAction(private val activity: PermissionActivity): (MultiplePermissionsRequester, List<String>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, permissions: List<String>) {
        val act = activity
        val builder = AlertDialog.Builder(act).apply {
            setTitle(act.getText(R.string.btn_storage_permission))
            setMessage(act.getText(R.string.txt_storage_permission_snackbar))
            setCancelable(false)
            setPositiveButton(R.string.txt_ok, DialogPermissionOkListener(act))
            show()
        }
    }
}
