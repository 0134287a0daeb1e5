package app.cleaner2

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * The permission screen's notification access switch (kind 1): opens the system's notification
 * access list; the switches are refreshed on return.
 */
class CleanerNotificationClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.settingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }
}
