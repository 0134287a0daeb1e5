/*
 * Requests an ad through the provider and waits for it, passing the largest Long as the wait
 * limit. It then clears the provider's loading state and, after the callback's delay, shows the
 * ad. An empty result, a timeout or any other exception is reported to the callback as an
 * AdResult.
 */
package app.ads

import adrequest.AdCallback
import adrequest.AdRequest
import adstate.AdResult
import adstate.LoadState
import android.app.Activity
import kotlinx.coroutines.delay
import java.util.concurrent.TimeoutException

suspend fun showFullscreenAd(
    provider: FullscreenAdProvider<Any?, LoadState<Any>?>,
    activity: Activity,
    adUnitId: String,
    adRequest: AdRequest,
    adCallback: AdCallback,
) {
    try {
        provider.requestAd(activity, adUnitId, adRequest)

        val adResult = provider.awaitAd(Long.MAX_VALUE)

        // The provider is reset before the null check, so both the empty path and the show path
        // leave it idle with no load job.
        provider.loadedAd.value = null
        provider.isLoading.set(false)
        provider.loadJob?.cancel(null)
        provider.loadJob = null

        if (adResult == null) {
            adCallback.onResult(AdResult.Empty)
            return
        }

        delay(adCallback.delayMillis)

        provider.showAd(activity, adResult, adCallback)

    } catch (_: TimeoutException) {
        adCallback.onResult(AdResult.Timeout)
    } catch (e: Exception) {
        adCallback.onResult(AdResult.Error(e.message))
    }
}
