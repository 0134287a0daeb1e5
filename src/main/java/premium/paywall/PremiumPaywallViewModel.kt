/*
 * Drives a premium paywall screen: it exposes a state flow and a one-shot event channel to the UI,
 * starts billing purchases and decides how the screen closes. startPurchase records analytics,
 * then starts a job that launches the billing flow on the activity's lifecycle scope and collects
 * purchase results from the helper's purchase view model. A billing result that is OK reports
 * analytics and revenue and then calls handleClose. handleClose turns the launch mode into either
 * an OpenActivity or a Dismiss event. The source label, computed once from the launch mode, tags
 * every analytics event.
 */
package premium.paywall

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.premium.PaywallAction
import app.premium.PaywallEvent
import app.premium.PaywallState
import com.android.billingclient.api.BillingClient.ProductType
import com.singular.sdk.Singular
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.toto.TotoOffer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PremiumPaywallViewModel<SS>(
    private val scope: PaywallScope,
    private val args: PaywallArgs,
    private val premiumHelper: PremiumHelper = PremiumHelper.getInstance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val paywallType: PaywallType,
    private val layoutId: String?,
    private val screenMode: ScreenMode,
) : PaywallStateHolder<SS> {

    private val settings = SettingsProvider.getInstance()
    /**
     * The state starts as Loading and is exposed read-only through state.
     */
    private val mutableState = MutableStateFlow<PaywallState<SS>>(PaywallState.Loading)
    override val state: StateFlow<PaywallState<SS>> = mutableState.asStateFlow()
    /**
     * Events are sent with trySend, so senders never suspend; receiveAsFlow hands each event to
     * only one collector, so a second UI collector would split events rather than duplicate them.
     */
    private val event = Channel<PaywallEvent>(Channel.BUFFERED)
    override val events = event.receiveAsFlow()

    /**
     * Holds the current purchase-result collector so a new purchase can cancel the previous one.
     */
    private var job: Job? = null

    private val launchMode = args.launchMode

    /**
     * For example, START_LIKE_PRO gives "onboarding", while any other mode with args.source null
     * gives "relaunch".
     */
    private val source = if (launchMode == LaunchMode.START_LIKE_PRO) {
        "onboarding"
    } else args.source ?: "relaunch"

    init {
        val analytics = premiumHelper.analyticsTracker
        // Analytics initialization is started without waiting for it, and only in START_LIKE_PRO
        // mode.
        if (launchMode == LaunchMode.START_LIKE_PRO) {
            GlobalScope.launch {
                analytics.initAnalytics()
            }
        }
    }

    private val purchases = CopyOnWriteArrayList<PurchaseEvent>()

    fun handleClose(action: PaywallAction?) {
        with(event) {
            when (launchMode) {
                LaunchMode.START_LIKE_PRO -> {
                    premiumHelper.setInitialSetupAsCompleted()

                    // Only the first recorded entry counts: true when it is a ProductPurchase with
                    // non-null details, false for Skip or when the list is empty.
                    val success = purchases.firstOrNull().let {
                        when (it) {
                            is PurchaseEvent.ProductPurchase -> it.details != null
                            is PurchaseEvent.Skip,
                            null -> false
                        }
                    }

                    val analytics = premiumHelper.analyticsTracker
                    analytics.trackEvent(
                        "Onboarding_complete",
                        bundleOf(
                            "sku" to analytics.remoteConfig.get(PH_MAIN_SKU),
                            "offer_loaded" to success
                        )
                    )

                    val launchClazz = if (premiumHelper.isOnboardingComplete()) {
                        premiumHelper.remoteConfig.configuration.mainActivityClass
                    } else {
                        premiumHelper.remoteConfig.configuration.introActivityClass
                    }

                    launchClazz?.let {
                        trySend(PaywallEvent.OpenActivity(it))
                    } ?: trySend(PaywallEvent.Dismiss)
                }

                // In RELAUNCH mode no activity is opened, and the screen is only dismissed after
                // removeZzzGlass.
                LaunchMode.RELAUNCH -> {
                    premiumHelper.removeZzzGlass()
                    trySend(PaywallEvent.Dismiss)
                }
            }
        }
    }

    fun startPurchase(purchase: PurchaseEvent, activity: Activity) {
        with(premiumHelper.analyticsTracker) {
            // Stores the source on the tracker before tracking; the later Purchase_success and
            // Purchase_failed events read it back from the tracker.
            this.source = this@PremiumPaywallViewModel.source

            trackEvent(
                "Purchase_started",
                bundleOf(
                    "offer" to this@PremiumPaywallViewModel.source,
                    "sku" to purchase.sku,
                    "paywall_type" to paywallType.value,
                    "layout_id" to (layoutId ?: ""),
                    "screen_mode" to screenMode.value
                )
            )
        }

        // In debug mode an empty sku closes the paywall as if it had finished, and no billing flow
        // or result collector is started.
        if (premiumHelper.remoteConfig.configuration.isDebugMode && purchase.sku.isEmpty()) {
            handleClose(null)
            return
        }

        // Cancelling the old job stops its collector, so one result is not handled by two
        // purchases; the billing flow itself runs in lifecycleScope and is not a child of this
        // job.
        job?.cancel()

        job = scope.launch {
            with(premiumHelper.purchaseViewModel) {
                // The offer is tagged Relaunch when started from the main activity and Onboarding
                // otherwise.
                offer = if (ActivityUtils.isMainActivity(activity)) {
                    TotoOffer.Relaunch
                } else TotoOffer.Onboarding

                // If the activity is not a LifecycleOwner, no billing flow is launched, but
                // results are still collected below.
                if (activity is LifecycleOwner) {
                    activity.lifecycleScope.launch {
                        launchPurchase(purchase, this@with, activity)
                    }
                }

                // collect suspends for as long as the job lives and handles every result emitted
                // to the shared flow, including results that were not started by this call.
                premiumHelper.purchaseViewModel.purchaseResults.asSharedFlow()
                    .collect { billingResult ->
                        if (billingResult.billingResult.isBillingOk) {

                            // Only the last purchase detail is used for the order id and the
                            // revenue report.
                            val purchaseDetails = billingResult.details?.lastOrNull()
                            val orderId = purchaseDetails?.purchase?.orderId

                            with(premiumHelper.analyticsTracker) {
                                // "offer" is the source stored on the tracker when the purchase started
                                trackEvent(
                                    "Purchase_success",
                                    bundleOf(
                                        "offer" to source,
                                        "sku" to purchase.sku,
                                        "orderId" to (orderId ?: ""),
                                        "paywall_type" to paywallType.value,
                                        "layout_id" to (layoutId ?: ""),
                                        "screen_mode" to screenMode.value
                                    )
                                )
                            }

                            // Revenue is reported to Singular only when a price is available
                            purchaseDetails?.let {
                                val productDetails = it.productDetails
                                if (productDetails != null) {
                                    if (productDetails.productType == ProductType.INAPP) {
                                        val offerDetails = productDetails.oneTimePurchaseOfferDetails
                                        if (offerDetails != null) {
                                            // priceAmountMicros is in millionths of the currency
                                            // unit, so 4990000 becomes 4.99.
                                            Singular.revenue(
                                                offerDetails.priceCurrencyCode,
                                                offerDetails.priceAmountMicros.toDouble().div(1000000),
                                                it,
                                                mapOf("premium_helper_version" to "5.2.1")
                                            )
                                        }
                                    } else {
                                        // Subscriptions report the price of the first pricing
                                        // phase of the first offer; if either list is empty,
                                        // nothing is sent.
                                        val phase =
                                            productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                                        if (phase != null) {
                                            Singular.revenue(
                                                phase.priceCurrencyCode,
                                                phase.priceAmountMicros.toDouble().div(1000000),
                                                it,
                                                mapOf("premium_helper_version" to "5.2.1")
                                            )
                                        }
                                    }
                                }
                            }

                            // Closing goes through the same launch-mode logic as a user close,
                            // with a null action.
                            handleClose(null)
                        } else {
                            // A failed or cancelled result only records the response code and
                            // message; the paywall stays open and the collector keeps waiting for
                            // further results.
                            with(premiumHelper.analyticsTracker) {
                                trackEvent(
                                    "Purchase_failed",
                                    bundleOf(
                                        "offer" to source,
                                        "sku" to purchase.sku,
                                        "error_code" to billingResult.billingResult.responseCode,
                                        "error_message" to (billingResult.billingResult.debugMessage ?: ""),
                                        "paywall_type" to paywallType.value,
                                        "layout_id" to (layoutId ?: ""),
                                        "screen_mode" to screenMode.value
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }
}
