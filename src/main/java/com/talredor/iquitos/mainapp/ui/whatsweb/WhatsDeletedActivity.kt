/*
 * Hosts the recovered-data screen for one monitored app. onCreate reads an optional app model from
 * the intent for the title and, on first creation only, places a recovered-data fragment in the
 * container with a start-page argument taken from an integer extra. A selector dialog relaunches
 * the activity for another app, and the toolbar menu opens help or settings. Back, from the system
 * or the up arrow, turns on the premium helper's config and registers lifecycle callbacks before
 * the activity finishes.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import app.binding.WhatsDeletedBinding
import app.permission.MultiplePermissionsRequester
import premium.PremiumInitializer
import app.adapters.MonitoredAppsAdapter
import app.recovered.RecoveredDataFragment
import app.support.PermissionList
import com.telriro.premiumhelper.PremiumHelper
import model.AppModel
import lifecycle.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import base.BaseActivity2
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp

class WhatsDeletedActivity : BaseActivity2() {
    private lateinit var binding: WhatsDeletedBinding
    /**
     * Built with this activity and set to null in onDestroy so the reference does not outlive the
     * screen.
     */
    private var permissionChecker: MultiplePermissionsRequester? = null
    /**
     * Taken from the app_model extra; it is null when the extra is absent or not an AppModel, and
     * the title then falls back to the default string.
     */
    var appModel: AppModel? = null
    /**
     * Runs both for system back and for the up arrow. The callbacks are registered on the
     * application, so they stay registered after this activity finishes.
     */
    override fun handleBackPressed() {
        PremiumHelper.getInstance().apply {
            config.isEnabled = true
            val premiumInitializer = PremiumInitializer(this)
            this@WhatsDeletedActivity.application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks(this@WhatsDeletedActivity, WhatsDeletedActivity::class.simpleName, premiumInitializer))
        }
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        permissionChecker = MultiplePermissionsRequester(this, PermissionList.permissions())
        super.onCreate(savedInstanceState)
        binding = WhatsDeletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appModel = intent.extras?.getSerializable("app_model") as? AppModel
        supportActionBar?.setTitle(appModel?.title ?: getString(R.string.whatsapp_web))
        // Pads the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            val startFragmentId = intent.getIntExtra(EXTRA_START_FRAGMENT, EXTRA_FRAG_DEFAULT)
            // Only the values 1 and 2 get a start argument; for example, an extra of 2 puts
            // ARG_START_FRAGMENT = 2 in the fragment's bundle.
            if (startFragmentId == EXTRA_FRAG_WA_DB_FRAGMENT || startFragmentId == EXTRA_FRAG_TG_WEB_FRAGMENT) {
                var targetFragment: Fragment = RecoveredDataFragment()
                val bundle = Bundle()
                // Reads the same key as EXTRA_START_FRAGMENT. Because this branch is entered only
                // for 1 or 2, the else value 0 is not reached here.
                val arg = intent.getIntExtra("EXTRA_START_FRAGMENT", Companion.EXTRA_FRAG_DEFAULT)

                val intValue = when (arg) {
                    Companion.EXTRA_FRAG_WA_DB_FRAGMENT -> 1
                    Companion.EXTRA_FRAG_TG_WEB_FRAGMENT -> 2
                    else -> 0
                }
                bundle.putInt("ARG_START_FRAGMENT", intValue)
                targetFragment.arguments = bundle
                supportFragmentManager.commit { replace(R.id.containerView, targetFragment, RecoveredDataFragment.TAG) }
            } else {
                supportFragmentManager.commit { replace(R.id.containerView, RecoveredDataFragment(), RecoveredDataFragment.TAG) }
            }
        }
    }
    /**
     * Lists the monitored apps; choosing one shows this screen again for that app.
     */
    fun showSelectAppsDialog() {
        MonitoredAppsSelectorDialog().apply {
            // matches serves as the selection callback. The picked app's name and id become a new
            // AppModel, a fresh instance of this activity starts with it, and this one finishes;
            // the callback always returns true.
            selectionListener = object : MonitoredAppsAdapter.AppFilter {
                override fun matches(app: MonitoredApp): Boolean {
                    startActivity(Intent(this@WhatsDeletedActivity, WhatsDeletedActivity::class.java)
                        .putExtra("app_model", AppModel(app.name, app.appId)))
                    finish()
                    return true
                }
            }
        }.show(supportFragmentManager, "monitored_apps")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        permissionChecker = null
    }
    /**
     * Returns true for every item, including ones with no branch here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> handleBackPressed()
            R.id.action_help -> {
                startActivity(Intent(this, HelpActivity::class.java))
            }
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
        return true
    }
    companion object {
        /**
         * Int values carried under EXTRA_START_FRAGMENT. 64 is the fallback when the extra is
         * absent and leads to the fragment being created without arguments.
         */
        const val EXTRA_START_FRAGMENT = "EXTRA_START_FRAGMENT"

        const val EXTRA_FRAG_DEFAULT = 64
        const val EXTRA_FRAG_WA_DB_FRAGMENT = 1
        const val EXTRA_FRAG_TG_WEB_FRAGMENT = 2
    }

}
