/*
 * Main dashboard screen: it inflates a view binding, gives each card, the share button and the
 * drawer a listener built with this activity, and shows or hides drawer items and the banner by
 * premium state. onCreate must run first, since binding and itemSupportEmail are lateinit and are
 * read by onResume and the ActivityHost getters. Premium state comes from two places:
 * AppPrefs.isPremium drives the remove-ads item and the restore button, while PremiumHelper's
 * active purchase drives the support item title, the banner and the lifecycle observer. The three
 * result launchers are registered as fields, so they exist before the activity starts, as the
 * Activity Result API requires.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import host.ActivityHost
import host.LifecycleObserverHelper

import handlers.CardClickListener
import handlers.ResultHandler

import results.ActivityResultListener

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.button.MaterialButton
import com.telriro.ads.banner.PhShimmerBannerAdView
import com.telriro.premiumhelper.PremiumHelper

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import app.webview.listeners.MainToolbarClickListener
import app.webview.listeners.VpnDialogClickListener
import app.webview.listeners.SelectedAppsClickListener
import app.webview.listeners.WhatsWebOpenClickListener
import app.webview.listeners.CleanerOpenClickListener
import app.webview.listeners.ActivityClickListener

import com.talredor.iquitos.mainapp.R
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import app.support.AppPrefs
import app.binding.ActivityWhatsWebBinding
import app.recovered.DispatchClickListener
import app.splash.SplashActionHandler

import base.BaseActivity

class WhatsWebMainActivity : BaseActivity(), KodeinAware, ActivityHost {

    /**
     * Resolved from the nearest Kodein container in the Android context; viewModelFactory below is
     * fetched from it lazily, on first access.
     */
    override val kodein: Kodein by closestKodein()
    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWhatsWebBinding

    /**
     * Looked up once in onCreate so onResume can retitle the same item.
     */
    private lateinit var itemSupportEmail: MenuItem

    /**
     * Each launcher passes a different number to its handler (3, 2, 1), so callers must pick the
     * launcher whose handler matches their request.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this, 3))

    @JvmField
    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this, 2))
    val thirdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 1))


    /**
     * Both ActivityHost getters read binding, so they are only valid after onCreate.
     */
    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    override fun getBannerAdView(): PhShimmerBannerAdView = binding.bannerAddView

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    /**
     * Queried fresh on every access, so it reflects a purchase made after launch.
     */
    override val isPremiumUser: Boolean
        get() = PremiumHelper.getInstance().hasActivePurchase()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Incremented on every onCreate, so a recreated activity, for example after rotation,
        // counts again.
        AppPrefs.setUserSessionCount(AppPrefs.userSessionCount + 1)

        binding.vpnCard.setOnClickListener(VpnDialogClickListener(this))

        binding.selectedAppCard.setOnClickListener(SelectedAppsClickListener(this))

        binding.whatsappWebCard.setOnClickListener(WhatsWebOpenClickListener(this))

        binding.cleanerCard.setOnClickListener(CleanerOpenClickListener(this))

        binding.activitiesCard.setOnClickListener(ActivityClickListener(this, 0))

        binding.alphabetsCard.setOnClickListener(
            CardClickListener(
                this, 1
            )
        )


        // Header index 0 may be missing; the safe calls then give null and the version text is
        // skipped.
        val appVersionTextView = binding.navigationView.getHeaderView(0)?.findViewById<TextView>(R.id.app_version_text_view_text_view)

        if (appVersionTextView != null) {
            // versionName can be null, in which case the text is set to an empty string.
            appVersionTextView.text = packageManager.getPackageInfo(packageName, 1).versionName ?: ""
        }
        // Hidden for premium users; shown when AppPrefs.isPremium is false.
        binding.navigationView.menu.findItem(R.id.remove_ads).isVisible = AppPrefs.isPremium == false
        val buttonView= binding.navigationView.getHeaderView(0)?.findViewById<MaterialButton>(R.id.restore_button_button)
        if (buttonView != null) {
            buttonView.visibility = if (AppPrefs.isPremium) View.GONE else View.VISIBLE
        }
        itemSupportEmail = binding.navigationView.menu.findItem(R.id.support_email)
        // Shows the upgrade string when a purchase is active, otherwise the remove_ads string.
        itemSupportEmail.title = getString(if (PremiumHelper.getInstance().hasActivePurchase()) R.string.upgrade else R.string.remove_ads)

        binding.navigationView.setNavigationItemSelectedListener(
            SplashActionHandler(
                this, 3
            )
        )
         binding.shareica.setOnClickListener(DispatchClickListener(this, 1))

        binding.inReviewBanner.setOnClickListener(MainToolbarClickListener(this))

        // Checked only once, at creation, so a later purchase does not add or remove this observer
        // here.
        if (!isPremiumUser) {
            lifecycle.addObserver(LifecycleObserverHelper(this))
        }

    }

    /**
     * Re-applies premium-dependent UI each time the screen returns, for example after a purchase
     * flow.
     */
    override fun onResume() {
        super.onResume()
        binding.navigationView.menu?.findItem(R.id.remove_ads)?.isVisible =
            AppPrefs.isPremium == false
        val buttonView= binding.navigationView.getHeaderView(0)?.findViewById<MaterialButton>(R.id.restore_button_button)
        if (buttonView != null) {
            // On resume the restore button is hidden whatever the premium state.
            buttonView.visibility = View.GONE
        }
        itemSupportEmail.title = getString(if (PremiumHelper.getInstance().hasActivePurchase()) R.string.upgrade else R.string.remove_ads)
        // The banner is gone while a purchase is active and visible otherwise.
        binding.inReviewBanner.visibility = if (PremiumHelper.getInstance().hasActivePurchase()) View.GONE else View.VISIBLE

    }

}
