/*
 * Bundles offer flags, an integer button text, optional price texts, and terms and privacy URLs as
 * one value.
 */
package app.premium

data class PhPremiumUiSuccess(
    val isOneTimeOfferAvailable: Boolean,
    val isStartLikeAPro: Boolean,
    val ctaButtonText: Int,
    val priceText: String?,
    val oldPriceText: String?,
    val termsUrl: String,
    val privacyUrl: String,
)
