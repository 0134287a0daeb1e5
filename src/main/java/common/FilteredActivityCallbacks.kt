package common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Passes on the lifecycle events of the activities of one class only.
 */
class FilteredActivityCallbacks(
    private val activityClass: Class<out Activity>,
    private val callbacks: Application.ActivityLifecycleCallbacks
) : Application.ActivityLifecycleCallbacks {

    private fun matches(activity: Activity) = activityClass.isInstance(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (matches(activity)) callbacks.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        if (matches(activity)) callbacks.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (matches(activity)) callbacks.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (matches(activity)) callbacks.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (matches(activity)) callbacks.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (matches(activity)) callbacks.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (matches(activity)) callbacks.onActivityDestroyed(activity)
    }
}
