/*
 * Hosts the cleaner screen. It builds a permission requester, inflates the layout, makes the
 * toolbar the action bar with an up arrow and adds a CleanerFragment to the container. The toolbar
 * menu either closes the activity or shows the SCAN_CLEANER feature dialog.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import app.dialogs.AnalyticsTracker
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import base.BaseActivity2
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import app.binding.CleanerMainBinding
import app.ui.util.ToolbarInsetsListener
import app.permission.MultiplePermissionsRequester
import app.support.PermissionList

class CleanerMainActivity : BaseActivity2() {

    lateinit var binding: CleanerMainBinding

    lateinit var permissionRequester: MultiplePermissionsRequester

    override fun onCreate(savedInstanceState: Bundle?) {

        // The requester is created from this activity and the list from
        // PermissionList.requiredPermissions(), before super.onCreate runs.
        permissionRequester = MultiplePermissionsRequester(this, PermissionList.requiredPermissions())
        super.onCreate(savedInstanceState)

        binding = CleanerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // edge to edge
        enableEdgeToEdge()

        // The root view's insets go through ToolbarInsetsListener, which is given this activity,
        // after edge-to-edge drawing has been switched on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ToolbarInsetsListener(this))

        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // CleanerFragment itself, so adding it again would put a second copy in the container
        // under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, CleanerFragment(), CleanerFragment.TAG)
            }
        }

        // analytics
        AnalyticsTracker.showFeatureOnce(this, AnalyticsTracker.ScreenEvent.SCAN_CLEANER)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        return true
    }

    /**
     * The up arrow closes the screen, the settings item shows the SCAN_CLEANER feature dialog, and
     * any other id goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_to_settings -> {
                AnalyticsTracker.showFeatureDialog(this, AnalyticsTracker.ScreenEvent.SCAN_CLEANER)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
