package debug

import com.telriro.premiumhelper.PremiumHelper

/**
 * What the settings' hidden version dialog shows: the premium state, which comes from the
 * monetisation library's purchases alone.
 */
object PremiumOverride {
    fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()
}
