package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialogs.AutoStartClickListener
import com.talredor.iquitos.mainapp.R

/**
 * Tells that the monitoring service is not running and opens the settings that bring it back:
 * notification access, or the maker's autostart screen.
 */
class BackgroundServiceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.monitoring_service)
            .setMessage(R.string.background_service_not_running)
            .setPositiveButton(R.string.enable_notification_access) { _, _ ->
                startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
            .setNeutralButton(R.string.autostart, AutoStartClickListener(requireContext()))
            .create()
}
