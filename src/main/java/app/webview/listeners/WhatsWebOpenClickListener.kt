/*
 * Opens the status saver from the main screen. If WhatsApp is missing, it only shows a toast. If
 * PermissionHelper says the listener is not ready, it launches the permission screen through
 * firstResultLauncher instead of the status saver.
 */
package app.webview.listeners

import android.content.Intent
import android.view.View
import app.support.DeviceUtils
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import app.common.ToastUtils

class WhatsWebOpenClickListener(private val activity: WhatsWebMainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        // Only this exact package name is tested; any other installed client still counts as
        // missing.
        if (!DeviceUtils.isPackageInstalled(act,"com.whatsapp")){
            ToastUtils.show(act.getString(R.string.whatsapp_not_installed))
            return
        }

        if (!PermissionHelper.isListenerReady(act)){
            val intent = Intent(act, PermissionActivity::class.java)
            // Uses firstResultLauncher so the activity can react once the permission screen returns.
            act.firstResultLauncher.launch(intent)
        }else{
            val intent = Intent(act, StatusSaverActivity::class.java)
            act.startActivity(intent)
        }
    }
}
