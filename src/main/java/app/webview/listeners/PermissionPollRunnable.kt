/*
 * Polls the permission screen until battery optimization is ignored, then refreshes its switches;
 * the shared counter limits the retries.
 */
package app.webview.listeners

import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity
import kotlin.jvm.internal.Ref

class PermissionPollRunnable(private val activity: PermissionActivity, private val attempts: Ref.IntRef): Runnable {
    override fun run() {
        val act = activity
        // With the counter starting at 0, runs 1 to 5 each repost after 400 ms and run 6 stops,
        // about 2 seconds of waiting in all.
        if(act.isBatteryOptimizationIgnored()) { act.refreshSwitches(); return }
        // check again every 400 ms, at most 6 times
        if(++ attempts.element < 6) act.handler.postDelayed(this, 400)
    }
}
