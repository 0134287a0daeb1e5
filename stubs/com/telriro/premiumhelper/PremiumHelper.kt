// Stand-in for the monetisation library's helper (com.telriro.premiumhelper.PremiumHelper, obfuscated
// alias e_2): no ads, consent, billing, analytics, reviews or offers. It never reports a purchase:
// hasActivePurchase() and the premium flag d.j() are always false.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import premium.paywall.LaunchMode

open class PremiumHelper protected constructor() {
    /** The library's stored flags. */
    @JvmField val d = Preferences()

    /** The configuration the app gives at start. */
    @JvmField val i = ConfigManager()

    /** Support e-mail. */
    @JvmField val E = SupportEmailSender(i)

    /** Premium offer screens: none. */
    @JvmField val H_3 = OfferLauncher()

    /** Analytics: none. */
    @JvmField val m = Analytics()

    /** Subscription management: not available. */
    @JvmField val o = SubscriptionState()

    /** Interstitial after a screen closes: none. */
    @JvmField val s = InterstitialState()

    /** Interstitial before an action: none, the action goes on at once. */
    @JvmField val D = InterstitialStarter()

    /** Subscription screen: none. */
    @JvmField val J = SubscriptionScreen()

    /** Ads configuration: none shown. */
    @JvmField val config = AdsConfig()

    fun hasActivePurchase(): Boolean = false

    /** Whether an offer is due: never. */
    fun i(): Boolean = false

    /** Tells the library the next outside intent is the app's own (no relaunch offer on return). */
    fun f() {}

    /** Review request: none. */
    fun j(activity: Activity) {}

    /** More apps: none. */
    fun l(activity: Activity) {}

    fun showRateDialog(fragmentManager: FragmentManager) {}

    fun isOnboardingComplete(): Boolean = d.prefs.getBoolean("intro_complete", false)

    companion object {
        @JvmStatic
        fun getInstance(): PremiumHelper = e_2.a()

        @JvmStatic
        fun initialize(application: Application, configuration: Configuration) {
            val helper = e_2.a()
            helper.d.prefs = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
            helper.i.configuration = configuration
        }
    }

    class Preferences {
        internal lateinit var prefs: SharedPreferences

        /** Premium: never. */
        fun j(): Boolean = false

        fun o(key: String, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    class ConfigManager {
        lateinit var configuration: Configuration

        @Suppress("UNCHECKED_CAST")
        fun <T> get(param: ConfigParam<T>): T = configuration.values[param.key] as T? ?: param.default
    }

    class SupportEmailSender(@JvmField val configuration: ConfigManager) {
        val config get() = configuration

        /** Opens the e-mail apps on the support address (the VIP address only serves premium users). */
        fun sendSupportEmail(activity: Activity, email: String, vipEmail: String) {
            activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")), null))
        }
    }

    class OfferLauncher {
        @JvmField val chain = OfferChain()

        /** Shows the premium offer for [source]: none. */
        fun b(activity: Activity, source: String) {}
    }

    class OfferChain {
        /** The offer screen's intent: none. */
        fun a(context: Context, mode: LaunchMode, source: String?): Intent? = null
    }

    class Analytics {
        fun s(event: String) {}
    }

    class SubscriptionState {
        fun c(): Boolean = false
    }

    class InterstitialState {
        @JvmField var h: Boolean = false
    }

    class SubscriptionScreen {
        fun a(activity: AppCompatActivity) {}
    }

    class InterstitialStarter {
        @JvmField val a = Interstitial()
    }

    class Interstitial {
        /** Shows no ad and reports it done, so the caller's action runs. */
        fun j(activity: Activity, callback: actions.ActionCallback) {
            callback.onComplete()
        }
    }

    class AdsConfig {
        var isEnabled: Boolean = false
    }
}

/** The obfuscated name of the same helper. */
class e_2 : PremiumHelper() {
    companion object a_2 {
        private val instance by lazy { e_2() }

        @JvmStatic
        fun a(): e_2 = instance

        /** Rate dialog: none. */
        @JvmStatic
        fun k(helper: PremiumHelper, fragmentManager: FragmentManager, flags: Int) {}

        /** "Happy moment" (rate dialog or ad): none. */
        @JvmStatic
        fun h(helper: PremiumHelper, activity: AppCompatActivity, flags: Int) {}
    }
}

/** The app's settings for the library: its main and intro screens and config values. */
class Configuration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>,
    val values: Map<String, Any> = emptyMap(),
)

class ConfigParam<T>(val key: String, val default: T)
