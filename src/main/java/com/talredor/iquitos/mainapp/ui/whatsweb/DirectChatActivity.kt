/*
 * Provides a direct-chat screen where a country picker and a phone field together form a number.
 * The send and copy buttons get listeners that are given this activity. getPhoneNumber reads the
 * number from the inflated views, so it needs binding set in onCreate first. The toolbar up arrow
 * goes through handleBackPressed, which registers application-wide lifecycle callbacks carrying a
 * PremiumInitializer and then finishes.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import app.dialogs.AnalyticsTracker
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import base.BaseActivity2
import base.TextWatcherHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.e_2
import app.binding.DirectChatBinding
import lifecycle.ActivityLifecycleCallbacks
import app.webview.listeners.ChatHelpDialogClickListener
import app.webview.listeners.ChatInsetsListener
import app.webview.listeners.CopyChatLinkClickListener
import app.webview.listeners.SendWhatsAppClickListener
import premium.PremiumInitializer

class DirectChatActivity : BaseActivity2() {

    lateinit var binding: DirectChatBinding

    /**
     * Joins the picker's code and the typed text with no separator. For example, code 44 and input
     * 7700900 give 447700900, and an empty field yields only the code. Calling this before
     * onCreate sets binding throws UninitializedPropertyAccessException.
     */
    fun getPhoneNumber(): String {
        val code = binding.countryPicker.selectedCountryCode
        val number = binding.phoneInput.text.toString()
        return "$code$number"
    }

    override fun handleBackPressed() {
        // A flag on the helper is set before the helper is wrapped in PremiumInitializer. The
        // callbacks are registered on the application, so they stay active after this activity
        // finishes just below.
        val helper = e_2.a_2.a()
        helper.s.h = true
        val initializer = PremiumInitializer(helper)
        // The simple class name, DirectChatActivity, is used as the tag for the callbacks.
        val tag = DirectChatActivity::class.simpleName
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacks(this, tag, initializer)
        )

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DirectChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // edge to edge
        enableEdgeToEdge()

        // Help button
        binding.helpImage.setOnClickListener(ChatHelpDialogClickListener(this))
        // --- Toolbar setup ---
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // --- Initial insets handling ---
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ChatInsetsListener(this))

        // --- Firebase analytics ---
        FirebaseAnalytics.getInstance(this)

        // --- Input watchers ---
        TextWatcherHelper.attach(binding.phoneInput)
        // Both inputs are attached through the same static helper, so no watcher reference is kept
        // in this class.
        TextWatcherHelper.attach(binding.messageInput)

        // --- Buttons ---
        binding.sendButton.setOnClickListener(SendWhatsAppClickListener(this))
        binding.copyButton.setOnClickListener(CopyChatLinkClickListener(this))

        // Log screen
        AnalyticsTracker.showFeatureOnce(this, AnalyticsTracker.ScreenEvent.DIRECT_CHAT)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Back from the toolbar routes through handleBackPressed rather than a plain finish, unlike
            // the cleaner screen.
            android.R.id.home -> {
                handleBackPressed()
                true
            }

            // The settings item reports DIRECT_CHAT to the feature dialog, where the cleaner
            // screen reports SCAN_CLEANER.
            R.id.action_to_settings -> {
                AnalyticsTracker.showFeatureDialog(this, AnalyticsTracker.ScreenEvent.DIRECT_CHAT)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
