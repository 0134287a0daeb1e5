/*
 * Rechecks the notification listener when the background-service alert is clicked. If the listener
 * now runs, the alert is removed and a toast confirms it; otherwise the fragment's dialog is
 * shown. Modes other than 0 match no branch and do nothing.
 */
package app.recovered

import android.view.View
import android.widget.Toast
import base.showDialog
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

class SwitchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 expects a RecoveredDataFragment as the target. The other mode served the monetisation
     * library's secret settings screen, which the stand-in does not have.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as RecoveredDataFragment
                // A detached fragment has no context, and both branches need one, so the click is
                // ignored.
                val context = fragment.context ?: return

                if (WarmNotificationListenerService.isListenerRunning(context)) {
                    fragment.removeBackgroundServiceAlert()
                    Toast.makeText(
                        context,
                        R.string.monitoring_activated,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Reading value builds the dialog on the first click that needs it.
                    fragment.backgroundServiceDialog
                        .value
                        .showDialog(fragment.childFragmentManager, "d")
                }
            }
        }
    }
}
