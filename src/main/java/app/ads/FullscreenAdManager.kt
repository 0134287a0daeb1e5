/*
 * Base for a fullscreen ad provider that tracks which activity is visible and schedules ad loads
 * on the shared coroutine scope. At construction it registers an ActivityVisibilityTracker, which
 * writes visibleActivity as activities resume and pause. preCacheAd waits, then passes the visible
 * activity to the subclass's loadAd. If no activity is visible, it retries with a doubling delay.
 * onConfigurationReady and onLoaded reset retryCount, so backoff restarts from its shortest step
 * after a fresh config or a successful load.
 */
package app.ads

import adcache.AdCache
import adcache.CachedAd
import adstate.AdLoader
import adstate.LoadState
import android.app.Activity
import app.premium.init.AnalyticsTracker
import com.telriro.premiumhelper.c_2
import com.telriro.premiumhelper.d_2
import concurrency.AdsCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import remoteconfig.RemoteConfigManager
import kotlin.math.pow

abstract class FullscreenAdManager(
    @JvmField val adSettings: AnalyticsTracker,
    @JvmField val analyticsLogger: RemoteConfigManager,
    @JvmField val premiumHelper: c_2,
    app: d_2,
    @JvmField val scope: AdsCoroutineScope,
) : FullscreenCallback {

    @JvmField
    val adCache = AdCache(analyticsLogger)

    @JvmField
    var retryCount = 0
    @JvmField
    var currentAd: CachedAd<*> = adCache.current()
    @JvmField
    var loadStartTime: Long = 0
    @JvmField
    var visibleActivity: Activity? = null
    @JvmField
    var loadState: LoadState<*>? = null

    /**
     * Registration happens in the constructor, so visibleActivity is only filled in for activities
     * resumed after this manager exists.
     */
    init {
        ActivityVisibilityTracker(this).let(app::registerActivityLifecycleCallbacks)
    }

    open fun onLoadingStarted() {
        AppLogger.instance.debug("${getProviderName()} onLoadingStarted")
        loadStartTime = System.currentTimeMillis()
    }

    fun onAdsProviderInitCompleted() {
        AppLogger.instance.debug("${getProviderName()} onAdsProviderInitCompleted")
        // The first load after provider init starts with no delay; any backoff only applies if no
        // activity is visible yet.
        preCacheAd(0)
    }

    open fun onConfigurationReady() {
        AppLogger.instance.debug(getProviderName() + " onConfigurationReady")
        currentAd = adCache.current()
        retryCount = 0
    }


    abstract suspend fun loadAd(activity: Activity?)
    abstract fun cancelPendingLoad()
    abstract fun getProviderName(): String
    abstract fun getAdLoader(): AdLoader<*>?

    open fun preCacheAd(delay: Long) {
        AppLogger.instance.debug("${getProviderName()} preCacheAd: delay=$delay")
        scope.launch {
            delay(delay)
            val activity = visibleActivity
            if (activity == null) {
                AppLogger.instance.warn("${getProviderName()} preCacheAd: <currentVisibleActivity> is null, load again with delay")
                // retryCount is incremented before pow, so the retries wait 2 s, then 4 s, then 8
                // s; for example, the third retry gives 2^3 * 1000 = 8000 ms.
                preCacheAd(delay = 2.0.pow(++retryCount).toLong() * 1000)
            } else {
                loadAd(activity)
            }
        }
    }

    override fun onLoaded() {
        cancelPendingLoad()
        // Clearing retryCount here means a later preCacheAd with no visible activity starts again
        // at the 2 s step.
        retryCount = 0
    }
}
