/*
 * Keeps the manager's visibleActivity on the most recently resumed activity, and clears it shortly
 * after that activity pauses unless another one has replaced it by then.
 */
package app.ads

import android.app.Activity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityCallbacksAdapter

class ActivityVisibilityTracker(
    @JvmField val manager: FullscreenAdManager,
) : ActivityCallbacksAdapter() {

    override fun onActivityResumed(visibleActivity: Activity) {
        if (manager.visibleActivity == visibleActivity) return
        manager.visibleActivity = visibleActivity
    }

    override fun onActivityPaused(activity: Activity) {
        with(manager) {
            scope.launch {
                // The 100 ms pause lets a following onActivityResumed set the field first, so the
                // field is cleared only when no new activity has appeared.
                delay(100)
                if (visibleActivity == activity) visibleActivity = null
            }
        }
    }
}
