package app.cleaner2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * The permission screen's battery switch (kind 1): asks the system to leave the app out of battery
 * optimisation; the switches are refreshed on return.
 */
class CleanerBatteryClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.settingsLauncher.launch(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        )
    }
}
