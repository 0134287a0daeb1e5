/*
 * Opens the cleaner from the main screen after two checks. If the WhatsApp package is missing, a
 * toast is shown and nothing else happens. If PermissionHelper reports that the listener is not
 * ready, the permission screen is launched for a result instead of the cleaner.
 */
package app.webview.listeners

import android.content.Intent
import android.view.View
import app.support.DeviceUtils
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import app.common.ToastUtils

class CleanerOpenClickListener(private val activity: WhatsWebMainActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        // Only this exact package name is tested; a device without it gets the toast even if
        // another client is installed.
        if (!DeviceUtils.isPackageInstalled(act,"com.whatsapp")){
            ToastUtils.show(act.getString(R.string.whatsapp_not_installed))
            return
        }

        if (!PermissionHelper.isListenerReady(act)){
            val intent = Intent(act, PermissionActivity::class.java)
            // thirdResultLauncher keeps this result apart from the status saver's launcher.
            act.thirdResultLauncher.launch(intent)
        }else{
            val intent = Intent(act, CleanerMainActivity::class.java)
            act.startActivity(intent)
        }
    }
}
