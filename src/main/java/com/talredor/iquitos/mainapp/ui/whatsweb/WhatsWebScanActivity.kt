/*
 * Builds a hub screen with four cards, a navigation drawer and a toolbar drawer toggle, using view
 * binding. Each onCreate bumps the stored scan open count. It wires each card to a listener given
 * this activity and a number, and hides premium entries when AppSettings.hasPremium() is true.
 * Only the premium card is rechecked in onResume. The drawer menu item and subscribe button keep
 * their visibility from creation.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import actions.ClickAction

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat

import base.BaseActivity

import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R

import databinding.ActivityWhatsWebScanBinding

import handlers.ActivityClickHandler

import listeners.ActivityClickListener
import listeners.ActivityInsetsListener
import listeners.CardClickListener
import listeners.NavigationItemListener

import settings.AppSettings

class WhatsWebScanActivity : BaseActivity() {

    lateinit var binding: ActivityWhatsWebScanBinding

    companion object {
        const val NO_FLAGS = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityWhatsWebScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This counts every onCreate, including recreation after a configuration change.
        AppSettings.scanOpenCount = AppSettings.scanOpenCount + 1
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ActivityInsetsListener(this, 5))

        binding.fourthCard.setOnClickListener(ActivityClickHandler(this, 5))
        binding.thirdCard.setOnClickListener(ClickAction(this, 4))
        binding.firstCard.setOnClickListener(CardClickListener(this, 2))
        binding.premiumCard.setOnClickListener(ActivityClickListener(this, 1))

        // Header 0 or the text view may be missing. The ?. calls then leave the version text
        // unset.
        val header = binding.navView.getHeaderView(0)
        header?.apply {
            findViewById<TextView>(R.id.tvVersion_drawermenu)?.apply {
                // The version comes from this app's own package info. A null versionName is shown
                // as an empty string.
                text = this@WhatsWebScanActivity.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_ACTIVITIES
                ).versionName ?: ""
            }
        }

        // The menu item shows only without premium. The subscribe button in the header follows the
        // same rule.
        binding.navView.menu.findItem(R.id.nav_whats_web_premium).isVisible = !AppSettings.hasPremium()
        header?.findViewById<MaterialButton>(R.id.btnSubscribe_drawermenu)?.apply {
            visibility = if (AppSettings.hasPremium()) View.GONE else View.VISIBLE
        }
        binding.navView.setNavigationItemSelectedListener(NavigationItemListener(this, 7))
        val drawerToggle = androidx.appcompat.app.ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        )
        // The toggle is registered on the drawer and then synced right after.
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // syncState makes the toolbar indicator match whether the drawer is open or closed right
        // now.
        drawerToggle.syncState()

        // The first-launch flag is cleared here too, in case this screen was reached without
        // passing through the intro's I.
        if (AppSettings.isFirstLaunch) {
            AppSettings.isFirstLaunch = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the premium check each time the screen returns, so a premium change made
        // elsewhere hides or shows the card.
        binding.premiumCard.visibility = if (AppSettings.hasPremium()) View.GONE else View.VISIBLE
    }

}
