package common

import android.app.Activity

/**
 * Hands on the lifecycle callbacks of the activities of one class only.
 */
class FilteredActivityCallbacks(
    private val activityClass: Class<out Activity>,
    private val callbacks: ActivityLifecycleAdapter
) : ActivityLifecycleAdapter {
    override fun onActivityDestroyed(activity: Activity) {
        if (activityClass.isInstance(activity)) callbacks.onActivityDestroyed(activity)
    }
}
