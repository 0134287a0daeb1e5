/*
 * Serves two roles chosen by how an instance is used. As a drawer listener, it treats target as
 * MainActivity and opens a dialog, a screen or a share sheet for each menu id. As a mapping
 * function, apply lets kind decide what happens to its argument. Every handled id returns true and
 * unknown ids return false, which tells the NavigationView whether the selection was consumed.
 * Share taps are throttled through a launch time held in FileIntentHelper.
 */
package app.navigation

import android.content.Intent
import android.os.SystemClock
import android.view.MenuItem
import app.support.PermissionHelper
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.telriro.premiumhelper.e_2
import helpers.FileIntentHelper
import mapping.Mapper
import transform.Transformer

/**
 * Handles drawer menu selections of [MainActivity]; as a mapping function,
 * [kind] selects what [apply] does with its argument.
 */
class NavigationItemListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : NavigationView.OnNavigationItemSelectedListener, Transformer, Mapper {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Throws ClassCastException when target is not a MainActivity, so only instances built
        // with one can serve as drawer listeners.
        val activity = target as MainActivity
        when (item.itemId) {
            R.id.nav_monitored_apps -> {
                val monitoredAppsSelectorDialog =
                    MonitoredAppsSelectorDialog()
                // The activity receives the dialog's selection callbacks.
                monitoredAppsSelectorDialog.selectionListener = activity
                monitoredAppsSelectorDialog.show(activity.supportFragmentManager, "dialog")
                activity.binding.drawerLayout.d()
                return true
            }
            R.id.nav_settings -> {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
                return true
            }
            R.id.nav_permissions -> {
                PermissionHelper.showPermissionDialog(activity)
                return true
            }
            R.id.nav_share -> {
                e_2.a_2.a().f()
                e_2.a_2.a().f()
                val i = Intent(Intent.ACTION_SEND)
                i.putExtra(
                    Intent.EXTRA_TEXT, activity.getString(
                        R.string.share, activity.getString(R.string.app_name),
                        "http://play.google.com/store/apps/details?id=" + activity.packageName
                    )
                )
                i.type = "text/plain"

                // Ignore repeated taps within half a second
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // lastLaunchTime lives in FileIntentHelper rather than this instance, so all
                // listeners share it. For example, a last launch at 10000 ms and a tap at 10300 ms
                // give 300 < 500, so the tap is consumed without sharing. The check comes after
                // the calls above, so those run on ignored taps too.
                if (elapsedRealtime - FileIntentHelper.lastLaunchTime < 500) {
                    return true
                }
                // Updated only when a share proceeds, so the window counts from the last real
                // launch.
                FileIntentHelper.lastLaunchTime = elapsedRealtime

                activity.startActivity(i)
                return true
            }
            R.id.nav_help -> {
                activity.startActivity(Intent(activity, HelpActivity::class.java))
                return true
            }
            R.id.nav_premium -> {
                activity.startActivity(Intent(activity, PurchasePremiumActivity::class.java))
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            // Only kind 1 transforms; it casts target and o and throws ClassCastException on other
            // types, while any other kind returns o unchanged.
            1 -> AppLovinNativeAdImpl.a(target as AppLovinNativeAdImpl, o as h5_2)
            else -> o
        }
    }
}
