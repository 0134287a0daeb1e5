/*
 * Shows a tabbed cleaner screen for one media category, read from the launching intent's
 * EXTRA_TYPE string. onCreate inflates the layout and reads the extra, using an empty string when
 * it is absent. It then uses that value for the toolbar title through MediaLabels and for the
 * pager adapter, and links the tabs to the pager. The toolbar's up arrow closes the activity.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.activities

import adapters.CleanerPagerAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.R
import databinding.CleanerActivityBinding
import app.insets.CleanerInsetsListener
import app.support.MediaLabels

/**
 * Intent extra key that carries the media category string into this screen.
 */
private const val EXTRA_TYPE = "EXTRA_TYPE"

class CleanerActivity : BaseActivity() {
    lateinit var binding: CleanerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // Null when the caller sent no category, so each use below falls back to an empty string.
        val extraType = intent.getStringExtra(EXTRA_TYPE)

        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        val title = MediaLabels.getMediaLabel(this, extraType ?: "")
        toolbar.title = title
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CleanerInsetsListener(this))

        viewPager.adapter = CleanerPagerAdapter(this, supportFragmentManager, extraType ?: "")
        // TabLayout builds its tabs from the adapter's pages, so the adapter has to be assigned
        // first.
        tabs.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id of the up arrow shown by setDisplayHomeAsUpEnabled above.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
