/*
 * Adapts a Vungle banner to the mediation banner flow: the load callback and factory go to
 * BaseBannerAd, and loading is passed to the banner view with a null argument.
 */
package ads.vungle

import banner.BaseBannerAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.vungle.ads.B0_2
import factory.VungleAdFactory

class VungleBannerAdapter(callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>?,
                          listener: VungleAdFactory?
) : BaseBannerAd(callback, listener) {
    // Loads without an ad markup.
    override fun loadAd(bannerAdView: B0_2, configuration: MediationBannerAdConfiguration?) {
        bannerAdView.load(null)
    }
}
