package com.talredor.iquitos.mainapp.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import appselector.AppSelectorAdapter
import base.ScopedActivity
import base.ScopedFragment
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsDialog
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.telriro.premiumhelper.PremiumHelper
import com.zx.LB
import config.Configuration
import databinding.ActivityMainBinding
import debounce.ClickDebounce
import kotlinx.coroutines.launch
import app.syderix.AppItem
import app.syderix.MonitoredAppChatsFragment
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import permissions.PermissionsRequester
import unnamed.GameLauncher
import app.support.AppPrefs
import utils.PermissionHelper
import utils.requestBatteryOptimisationsPermission
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory

class MainActivity : ScopedActivity(), KodeinAware,
    MonitoredAppsDialog.AppFilter,
    AppSelectorAdapter.OnAppSelectedListener,
    StatusSaverFragment.ToolbarTitleListener {

    /**
     * Records the chosen app id so a later launch without a start extra reopens the same screen.
     * One package id opens ContentFragment and every other id opens MonitoredAppChatsFragment. The
     * result is always true.
     */
    override fun matches(monitoredApp: MonitoredApp): Boolean {
        AppPrefs.lastSessionApps = monitoredApp.appId
        when (monitoredApp.appId) {
            "com.whatsapp" ->
                addFragment(
                    ContentFragment(),
                    ContentFragment.TAG
                )
            else -> addFragment(MonitoredAppChatsFragment(), "i")
        }
        return true
    }

    /**
     * A true value adds the app to the monitored list and false removes it by appId alone, so
     * appName plays no part in removal.
     */
    override fun onAppSelected(appSelectorItem: AppItem, value: Boolean) {
        val monitoredApp = MonitoredApp(appSelectorItem.appId, appSelectorItem.appName)
        if (value) {
            monitoredAppNotificationViewModel.insertAppItem(monitoredApp)
        } else {
            monitoredAppNotificationViewModel.deleteApp(monitoredApp.appId)
        }
    }

    override val kodein by closestKodein()

    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()

    lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel
    private lateinit var binding: ActivityMainBinding
    private lateinit var requestMultiplePermissions: PermissionsRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        GameLauncher.StartGame(this)
        LB.init(this)
        requestMultiplePermissions = PermissionsRequester(
            this,
            PermissionHelper.getRequiredPermissions()
        )
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.o()
        // The view model is assigned inside a coroutine, so reading
        // monitoredAppNotificationViewModel before this block has run throws
        // UninitializedPropertyAccessException.
        launch {
            monitoredAppNotificationViewModel =
                ViewModelProvider(
                    this@MainActivity,
                    viewModelFactory
                ).get(MonitoredAppNotificationViewModel::class.java)
        }

        val headerView = binding.navigationView.getHeaderView(0)
        val tvAppVersion = headerView?.findViewById<TextView>(R.id.tvAppVersion)
        tvAppVersion?.let {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val version = pInfo.versionName
            // versionName can be null and is then shown as an empty label.
            it.text = version ?: ""
        }

        val batteryOptimizationsButton = headerView?.findViewById<MaterialButton>(R.id.batteryOptimizationsButton)
        batteryOptimizationsButton?.setOnClickListener {
            binding.root.requestBatteryOptimisationsPermission(
                requestMultiplePermissions
            )
        }

        // Premium users see neither the purchase entry nor the battery button. onResume repeats
        // this so a purchase made elsewhere shows on return.
        val groupPremiumOptions = binding.navigationView.menu.findItem(R.id.item_purchase_premium)
        groupPremiumOptions.isVisible = !AppPrefs.isPremium

        batteryOptimizationsButton?.visibility =
            when (AppPrefs.isPremium) {
                true -> View.GONE
                false -> View.VISIBLE
            }

        // Drawer items reuse the toolbar handling. Since onOptionsItemSelected always returns
        // true, every drawer tap counts as handled.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawers()
            onOptionsItemSelected(menuItem)
        }

        val toggle =
            ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolbar
            )

        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Counted on every onCreate, including recreation after a configuration change, because it
        // sits outside the savedInstanceState check.
        AppPrefs.setUserSessionCount(AppPrefs.getUserSessionCount() + 1)
        // Only on a fresh start. After recreation the fragment manager restores the previous
        // fragment.
        if (savedInstanceState == null) {
            // A missing extra defaults to 64, which takes the else branch. Values 1 to 32 open
            // ContentFragment, which reads the same extra again to choose its child screen.
            when (
                intent.getIntExtra(
                    "EXTRA_START_FRAGMENT",
                    64
                )
            ) {
                1,
                2,
                4,
                8,
                16,
                32 ->
                    addFragment(ContentFragment(), ContentFragment.TAG)
                else -> {
                    // Falls back to the screen last stored by matches(). Any other value,
                    // including no stored id, opens MonitoredAppChatsFragment.
                    when (AppPrefs.lastSessionApps) {
                        "com.whatsapp" ->
                            addFragment(
                                ContentFragment(),
                                ContentFragment.TAG
                            )
                        else -> addFragment(
                            MonitoredAppChatsFragment(),
                            "i"
                        )
                    }
                }
            }
        }
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_toolbar, menu)
        menu.findItem(R.id.action_purchase_premium)?.let {
            it.isVisible = !AppPrefs.isPremium
        }
        menu.findItem(R.id.action_settings)?.let {
            it.isVisible = true
        }
        menu.findItem(R.id.action_help)?.let {
            it.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_purchase_premium -> startActivity(
                Intent(
                    this,
                    PurchasePremiumActivity::class.java
                )
            )
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_help -> startActivity(Intent(this, HelpActivity::class.java))
            R.id.action_contact_support -> {
                // Both the support address and the VIP address are read from the same
                // configuration.
                val supportHelper = PremiumHelper.getInstance().E
                val configuration = supportHelper.configuration
                val supportEmail: String = configuration.get(Configuration.PH_SUPPORT_EMAIL)
                supportHelper.sendEmail(
                    this,
                    supportEmail,
                    configuration.get(Configuration.PH_SUPPORT_VIP_EMAIL)
                )
            }
            R.id.action_share_with_friends -> {
                PremiumHelper.getInstance().f()
                val intent = Intent(Intent.ACTION_SEND)
                val shareBody = getString(
                    R.string.share_app_message,
                    getString(R.string.app_name),
                    "http://play.google.com/store/apps/details?id=" + packageName
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                intent.type="text/plain"
                // Ignore repeated taps within 500 ms
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // elapsedRealtime keeps counting through wall-clock changes. For example, taps at
                // 10000 ms and 10300 ms differ by 300, so the second is dropped. lastClickTime
                // lives in ClickDebounce, so any other code updating it also affects this check.
                if (elapsedRealtime - ClickDebounce.lastClickTime >= 500L) {
                    ClickDebounce.lastClickTime = elapsedRealtime
                    startActivity(intent)
                }
            }
            R.id.action_rate_glossy_feed -> {
                PremiumHelper.getInstance().showRateDialog(supportFragmentManager)
            }
        }
        return true
    }

    /**
     * Re-applies premium visibility and rebuilds the options menu, since premium status can change
     * while another activity is in front.
     */
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        val groupPremiumOptions = binding.navigationView.menu.findItem(R.id.item_purchase_premium)
        groupPremiumOptions?.isVisible = !AppPrefs.isPremium
        val headerView = binding.navigationView.getHeaderView(0)
        val batteryOptimizationsButton = headerView?.findViewById<MaterialButton>(R.id.batteryOptimizationsButton)
        batteryOptimizationsButton?.visibility =
            when (AppPrefs.isPremium) {
                true -> View.GONE
                false -> View.VISIBLE
            }
    }

    /**
     * replace leaves a single fragment in the container. commit() must run before state is saved,
     * or it throws IllegalStateException.
     */
    fun addFragment(fragment: ScopedFragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container_main, fragment, tag)
        ft.commit()
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * Back first closes an open drawer. Only when no drawer is open does it finish the activity.
     */
    override fun handleBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            finish()
        }
    }
}
