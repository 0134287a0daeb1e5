package S9

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.permission.PermissionUtils
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * The permission button: asks again while the system still may show its dialog, otherwise opens
 * the app's settings page, whose result asks again.
 */
class CleanerButtonClickListener(val fragment: CleanerFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        if (PermissionUtils.shouldShowRationale(activity, fragment.scanner.permissions)) {
            fragment.scanner.requestPermissions()
        } else {
            fragment.activityLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
