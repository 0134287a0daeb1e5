// Stand-in for the monetisation library's callbacks that show an interstitial once the given screen
// has closed: they show nothing.
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import premium.PremiumInitializer

class ActivityLifecycleCallbacks(
    val activity: Activity,
    val tag: String?,
    val initializer: PremiumInitializer,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
