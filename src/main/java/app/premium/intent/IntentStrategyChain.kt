package app.premium.intent

import android.content.Context
import android.content.Intent
import premium.paywall.LaunchMode

/**
 * Orchestrates intent resolution by delegating through a chain of strategies.
 * Returns first resolved intent or null if all strategies decline.
 */
class IntentStrategyChain(val strategies: List<IntentStrategy>): IntentStrategy {
    /**
     * Strategies are tried in list order. The first non-null intent wins, and later strategies are
     * not called. An empty list yields null.
     */
    override fun resolveIntent(
        context: Context,
        screenType: LaunchMode,
        source: String?,
    ): Intent? {
        for (intent in strategies) {
            val result = intent.resolveIntent(
                context = context,
                screenType = screenType,
                source = source,
            )

            if (result != null) return result
        }

        return null
    }
}
