/*
 * Serves two callback roles that read the fields differently. As mf1 it hands both fields and the
 * argument to kb0.c. As a revenue listener it reads target as an ad unit id and listener as a
 * RevenueTracker.
 */
package app.callbacks

import ads.AdType
import ads.RevenueEvent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import config.RemoteConfigManager
import revenue.RevenueTracker
import yads.af_2
import yads.kb0
import yads.mf1
import yads.pa0
import yads.ye_2

class AdRevenueListener(@JvmField val target: Any?, @JvmField val listener: Any?) : mf1,
    MaxAdRevenueListener {
    override fun invoke(revenuePr: Any?) {
        kb0.c(target as ye_2, listener as pa0, revenuePr as af_2)
    }

    override fun onAdRevenuePaid(p0: MaxAd) {
        // Every paid event is posted with type BANNER and currency USD, plus the ad's revenue and
        // network name.
        val adType = AdType.BANNER
        val adUnitId = target as String
        val event = RevenueEvent(
            RemoteConfigManager.AdsProvider.APPLOVIN,
            "USD",
            p0.getRevenue(),
            adUnitId,
            adType,
            p0.getNetworkName()
        )
        (listener as RevenueTracker).events.post(event)
    }
}
