/*
 * Handles the OK button of the storage rationale dialog by asking the activity's permission
 * requester again. When that requester is null, the tap does nothing.
 */
package app.webview.listeners

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

class DialogPermissionOkListener(private val activity: PermissionActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.permissionRequester?.requestPermissions()
    }

}
