package actions

import android.view.View
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * The permission screen's autostart switch (kind 1), shown on the makers that stop apps in the
 * background: opens the maker's autostart screen. The system cannot tell whether the user allowed
 * it there, so the step counts as done.
 */
class BatteryClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.hasStorageGranted = true
        PermissionHelper.autoStartSettingsIntent()?.let { activity.settingsLauncher.launch(it) }
        activity.refreshSwitches()
    }
}
