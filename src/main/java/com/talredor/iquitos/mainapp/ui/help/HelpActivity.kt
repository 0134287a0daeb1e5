/*
 * Shows a help screen with a toolbar up arrow above an expandable list of topics. Each topic pairs
 * a title with a styled description built from string resources, and most descriptions are
 * formatted with the app name. onCreate builds the whole list once and hands it to
 * HelpExpandableAdapter; nothing updates it afterwards. Both the back path and the toolbar home
 * item just finish the activity.
 */
package com.talredor.iquitos.mainapp.ui.help

import app.adapters.HelpExpandableAdapter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.talredor.iquitos.mainapp.R
import androidx.core.view.ViewCompat
import databinding.HelpBinding
import androidx.activity.enableEdgeToEdge
import app.models.HelpItem
import faq.HelpLinkSpan
import app.splash.SplashActionHandler

class HelpActivity : BaseActivity() {

    lateinit var binding: HelpBinding
    private lateinit var helpAdapter: HelpExpandableAdapter

    /**
     * Back closes this screen directly, with no other handling.
     */
    override fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content now draws behind the system bars, so the insets listener registered below on
        // the root is what keeps it clear of them.
        enableEdgeToEdge()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.help)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SplashActionHandler(this, 1))

        val appName = getString(R.string.app_name)
        // Each description is wrapped in a SpannableStringBuilder so spans can be attached, but
        // only the last entry gets one. " here." (6 chars counting the space) is appended, and the
        // span runs from length - 5 to length, covering just "here.". For example, a 20-char
        // description grows to 26 chars and the span covers 21..26. The permissions entry is the
        // only description not formatted with appName. List order is the order shown on screen.
        val helpItems = listOf(
            HelpItem(
                getString(R.string.cache_cleaning_works_title),
                SpannableStringBuilder(getString(R.string.cache_cleaning_works_desc, appName))
            ),
            HelpItem(
                getString(R.string.set_cleaning_schedule_title),
                SpannableStringBuilder(getString(R.string.set_cleaning_schedule_desc, appName))
            ),
            HelpItem(
                getString(R.string.whitelist_feature_title),
                SpannableStringBuilder(getString(R.string.whitelist_feature_desc, appName))
            ),
            HelpItem(
                getString(R.string.advanced_settings_title),
                SpannableStringBuilder(getString(R.string.advanced_settings_desc, appName))
            ),
            HelpItem(
                getString(R.string.extra_help_title),
                SpannableStringBuilder(getString(R.string.extra_help_desc, appName))
            ),
            HelpItem(
                getString(R.string.grant_permissions_title),
                SpannableStringBuilder(getString(R.string.grant_permissions_desc))
            ),
            HelpItem(
                getString(R.string.accessibility_features_title),
                SpannableStringBuilder(getString(R.string.accessibility_features_desc, appName))
            ),
            HelpItem(
                getString(R.string.use_default_browser_title),
                SpannableStringBuilder(getString(R.string.use_default_browser_desc, appName))
            ),
            HelpItem(
                getString(R.string.need_support_title),
                SpannableStringBuilder(getString(R.string.need_support_desc, appName)).append(" here.").apply {
                    // Span covers the trailing "here."
                    setSpan(HelpLinkSpan(this@HelpActivity), length - 5, length, 0)
                }
            ),
        )

        helpAdapter = HelpExpandableAdapter(this, helpItems)
        findViewById<ExpandableListView>(R.id.list_help_topics).setAdapter(helpAdapter)
    }


    /**
     * Returns true for every item, so any menu item counts as handled; only home has an effect.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
