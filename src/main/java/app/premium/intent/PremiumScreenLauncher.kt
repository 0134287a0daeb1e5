/*
 * Builds the strategy chain and launches the relaunch screen through it. chain must be assigned
 * before launchScreen is called, or the lateinit access throws.
 */
package app.premium.intent

import android.content.Context
import premium.paywall.LaunchMode
import screens.ProviderIntentStrategy
import screens.ScreenProvider

/**
 * Launches the relaunch premium screen, resolving its intent
 * through a chain of screen-specific strategies.
 */
class PremiumScreenLauncher {
    companion object {
        @JvmStatic
        fun buildChain(provider: ScreenProvider?): IntentStrategyChain {
            // A non-null provider is tried first, and ScreenIntentStrategy comes last and returns
            // an intent for every LaunchMode, so this chain never yields null.
            val strategies = buildList<IntentStrategy> {
                if (provider != null) {
                    add(ProviderIntentStrategy(provider))
                }
                add(ScreenIntentStrategy())
            }

            return IntentStrategyChain(strategies)
        }
    }

    lateinit var chain: IntentStrategyChain

    fun launchScreen(context: Context, source: String?) {
        val screenType = LaunchMode.RELAUNCH

        val intent = chain.resolveIntent(context, screenType, source)
            ?: error("Library strategy chain should never return null")

        // The screen type is added after resolution, whichever strategy answered.
        intent.putExtra("premium_screen_type", screenType)

        context.startActivity(intent)
    }
}
