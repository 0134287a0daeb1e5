/*
 * Hosts the status saver screen. onCreate builds a pager adapter from StatusTabs' fragment list,
 * sets up edge-to-edge insets and the toolbar, and on first creation adds StatusSaverFragment to
 * the fragment container. The options menu offers an up action that finishes the activity and a
 * FAQ item that opens a feature dialog for the status saver event.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseCompatActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import databinding.ActivityStatusSaverBinding
import app.dialogs.AnalyticsTracker
import app.status.ui.StatusPagerAdapter
import status.StatusTabs

class StatusSaverActivity : BaseCompatActivity() {

    private lateinit var binding: ActivityStatusSaverBinding
    lateinit var pagerAdapter: StatusPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Create pagerAdapter
        val fragmentList = StatusTabs.getFragmentsList()
        // Assigned before super.onCreate runs; being a public lateinit, any read before this line
        // would throw.
        pagerAdapter = StatusPagerAdapter(this, fragmentList)



        super.onCreate(savedInstanceState)
        binding = ActivityStatusSaverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()


        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        //toolbar
        setSupportActionBar(binding.toolbar)
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        //Firstly display StatusSaverFragment
        if (savedInstanceState == null)
        {
            // Only on a fresh start: after recreation the fragment manager restores the fragment
            // itself, so adding it again would leave two copies in the container.
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The tag lets the fragment be looked up later with findFragmentByTag.
            val tag = StatusSaverFragment.TAG
            val fragment = StatusSaverFragment()
            transaction.add(R.id.fragment_container, fragment, tag)
            transaction.commit()
        }


        AnalyticsTracker.showFeatureOnce(this, AnalyticsTracker.ScreenEvent.STATUS_SAVER)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.status_saver_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.faq -> {

                AnalyticsTracker.showFeatureDialog(this, AnalyticsTracker.ScreenEvent.STATUS_SAVER)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        protected var defaultFlag = 0
    }

}
