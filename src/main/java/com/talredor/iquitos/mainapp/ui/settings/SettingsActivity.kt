/*
 * Hosts a preference screen under a toolbar. The activity adds SettingsFragment once and handles
 * the up arrow. The fragment loads preferences from XML, becomes the click listener of every leaf
 * preference and acts on clicks by key. Licence, rating, more-apps, support-mail and subscription
 * keys lead to OssLicensesMenuActivity or PremiumHelper. Rapid taps on the version entry open a
 * dialog built around PremiumOverride.isPremium(). The tap state lives in two fragment fields, so
 * it starts over whenever the fragment is recreated.
 */
package com.talredor.iquitos.mainapp.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import base.BaseActivity
import app.callbacks.SettingsInsetsListener
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper
import androidx.core.view.ViewCompat
import databinding.SettingsBinding
import debug.PremiumOverride
import dialogs.ApplyClickListener
import dialogs.ConfirmClickListener
import androidx.activity.enableEdgeToEdge
import app.premium.init.PremiumConstants
import java.util.LinkedList

class SettingsActivity : BaseActivity() {

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // On recreation the fragment manager restores the existing fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, SettingsFragment(), null)
            }
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.container, SettingsInsetsListener(this, 1)
        )
    }

    /**
     * Home finishes the activity, but the call still falls through to super for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
        /**
         * Counts taps on the version entry that came within 1000 ms of the previous one; it is
         * reset only after the dialog is shown.
         */
        private var clickCount = 0
        /**
         * Zero at the start, so the first tap always looks far apart and is not counted.
         */
        private var lastClickTime = 0L

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            // A FIFO queue: poll takes from the head and add appends children at the tail, so the
            // tree is walked breadth-first. Groups, including the screen itself, are expanded and
            // never collected; only leaves land in allPreferences.
            val allPreferences = mutableListOf<Preference>()
            val stack = LinkedList<Preference?>().also {
                it.add(preferenceScreen)
            }

            // Collect all leaf preferences of the screen
            while (!stack.isEmpty()) {
                val preference = stack.poll()

                if (preference is PreferenceCategory || preference is PreferenceGroup) {
                    val group = preference as PreferenceGroup
                    for (i in 0 until group.preferenceCount) {
                        stack.add(group.getPreference(i))
                    }
                } else {
                    allPreferences.add(preference!!)
                }
            }

            allPreferences.forEach { pref ->
                pref.onPreferenceClickListener = this
                // The version entry's summary is set to a fixed string in code rather than taken
                // from a resource.
                if (pref.key == getString(R.string.app_version_string)) {
                    pref.summary = "2.2.0.1"
                }
            }

            context?.let { ctx ->
                FirebaseAnalytics.getInstance(ctx)
            }

            // Visibility is computed once when the preferences are created, from these two
            // PremiumHelper calls, and is not refreshed later. If the key is missing, ?. skips it.
            findPreference<Preference>(getString(R.string.manage_subscription_string))?.isVisible =
                PremiumHelper.getInstance().o.c() && !PremiumHelper.getInstance().d.j()
        }

        override fun onPreferenceClick(preference: Preference): Boolean {
            // getString and requireActivity need an attached fragment; a detached fragment ignores
            // the click but still reports it handled.
            if (isAdded) {
                // Each branch compares against a resource string; keys that match none do nothing.
                when (preference.key) {
                    getString(R.string.open_source_licences) -> {
                        startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
                    }

                    getString(R.string.app_version_string) -> {
                        context?.let { ctx ->
                            val currentTime = System.currentTimeMillis()
                            val timeInterval = currentTime - lastClickTime

                            // A slow tap only moves lastClickTime and leaves clickCount as it is.
                            // Starting fresh, six taps each under a second apart bring it from 0
                            // to 5 and open the dialog.
                            if (timeInterval < 1000) {
                                clickCount++
                            }
                            lastClickTime = currentTime

                            if (clickCount >= 5) {
                                val input = EditText(context)
                                // The hint shows the current PremiumOverride.isPremium() value as
                                // text.
                                input.hint = PremiumOverride.isPremium().toString()
                                // setCancelable(false) means only the two buttons close the
                                // dialog. The typed text goes to ApplyClickListener together with
                                // the EditText.
                                AlertDialog.Builder(ctx)
                                    .setView(input)
                                    .setPositiveButton(
                                        R.string.apply_custom_app_theme, ApplyClickListener(
                                            input,
                                            ctx
                                        )
                                    )
                                    .setNegativeButton(
                                        R.string.cancel_button,
                                        ConfirmClickListener(ctx, 0)
                                    )
                                    .setCancelable(false)
                                    .create()
                                    .show()
                                // The reset means five more counted taps are needed before the
                                // dialog opens again.
                                clickCount = 0
                            }
                        }
                    }

                    getString(R.string.review_title) -> {
                        val fragmentActivity = requireActivity()
                        PremiumHelper.getInstance().j(fragmentActivity)
                    }

                    getString(R.string.more_apps) -> {
                        val fragmentActivity = requireActivity()
                        PremiumHelper.getInstance().l(fragmentActivity)
                    }

                    getString(R.string.contact_support) -> {
                        val fragmentActivity = requireActivity()
                        val supportSender = PremiumHelper.getInstance().E
                        val config = supportSender.config
                        // Both the regular and VIP addresses are read from the same config and
                        // passed together with the activity.
                        val email: String = config.get(PremiumConstants.PH_SUPPORT_EMAIL)
                        supportSender.sendSupportEmail(
                            fragmentActivity,
                            email,
                            config.get(PremiumConstants.PH_SUPPORT_VIP_EMAIL)
                        )
                    }

                    getString(R.string.manage_subscription_string) -> {
                        // The as cast requires the host activity to be a non-null
                        // AppCompatActivity; otherwise it throws.
                        val appCompatActivity = activity as AppCompatActivity
                        PremiumHelper.getInstance().J.a(appCompatActivity)
                    }
                }
            }
            // Every click is reported as handled, including keys that no branch matched.
            return true
        }
    }
}
