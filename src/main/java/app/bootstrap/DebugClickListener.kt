/*
 * Handles clicks for three screens, chosen by the integer type. Type 0 checks the password and
 * then starts a timed counting task on DebugActivity. Type 1 dismisses a Dialog, and any other
 * type passes the SelectedAppsActivity and the SCAN_DELETED event to
 * AnalyticsTracker.showFeatureOnce.
 */
package app.bootstrap

import android.app.Dialog
import android.view.View
import app.dialogs.AnalyticsTracker
import app.dialogs.AnalyticsTracker.ScreenEvent
import com.talredor.iquitos.mainapp.DebugActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.SelectedAppsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener whose action is chosen by [type].
 */
class DebugClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = target
        when (type) {
            0 -> {
                val debugActivity = activity as DebugActivity
                if (debugActivity.binding.passwordEditText.text.toString() == "<debug-password>") {
                    // Disable the clicked view before starting the task.
                    view.isEnabled = false

                    // Empty or non-numeric input re-enables the view and leaves the task unstarted.
                    val delayMillis = debugActivity.binding.delayEditText.text.toString().toIntOrNull()
                    val maxCount = debugActivity.binding.maxCountEditText.text.toString().toIntOrNull()
                    // For example, a delay of "500" with an empty count gives a null maxCount, so
                    // the view is enabled again and the click ends here.
                    if (delayMillis == null || maxCount == null) {
                        view.isEnabled = true
                        return
                    }

                    // AppCountTask receives the delay, the activity, the max count, the current
                    // time in milliseconds and the clicked view. The job is not stored, so this
                    // code keeps no handle to cancel it.
                    CoroutineScope(Dispatchers.IO).launch(
                        Dispatchers.IO,
                        block = DebugActivity.AppCountTask(delayMillis, debugActivity, maxCount, System.currentTimeMillis(), view),
                    )
                }
            }
            1 -> {
                (activity as Dialog).dismiss()
            }
            else -> {
                AnalyticsTracker.showFeatureOnce(activity as SelectedAppsActivity, ScreenEvent.SCAN_DELETED)
            }
        }
    }
}
