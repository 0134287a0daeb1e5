/*
 * Maps each launch mode to an intent for its screen. The when has no else, so the two modes shown
 * are all of LaunchMode and the result is never null.
 */
package app.premium.intent

import android.content.Context
import android.content.Intent
import com.telriro.premium.base.relaunch.RelaunchActivity
import com.telriro.premium.base.startLikePro.StartLikeProActivity
import premium.paywall.LaunchMode

/** Resolves intents for internal Start Like Pro and Relaunch screens. */
class ScreenIntentStrategy : IntentStrategy {
    override fun resolveIntent(
        context: Context,
        screenType: LaunchMode,
        source: String?,
    ): Intent? {
        return when (screenType) {
            LaunchMode.START_LIKE_PRO -> Intent(context, StartLikeProActivity::class.java)
            LaunchMode.RELAUNCH -> {
                val relaunchIntent = Intent(context, RelaunchActivity::class.java)
                // Only the relaunch intent carries the source, which may be null.
                relaunchIntent.putExtra("source", source)
                relaunchIntent
            }
        }
    }
}
