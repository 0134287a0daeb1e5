package com.talredor.iquitos.mainapp.ui.settings

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun fragment(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as SettingsActivity.SettingsFragment

    @Test
    fun opensFromTheDrawerStoresAChangedPreferenceAndOpensTheLicences() {
        val home = Robolectric.buildActivity(WhatsWebMainActivity::class.java).setup().get()
        assertTrue(home.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        val fragment = fragment(activity)

        val autofill = fragment.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.whatsapp_autofill_pref))!!
        autofill.performClick()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(activity.getString(R.string.whatsapp_autofill_pref), false))

        assertEquals("2.2.0.1", fragment.findPreference<Preference>(activity.getString(R.string.app_version_string))!!.summary)
        // Not premium and no subscription: the manage entry is hidden.
        assertFalse(fragment.findPreference<Preference>(activity.getString(R.string.manage_subscription_string))!!.isVisible)

        fragment.findPreference<Preference>(activity.getString(R.string.open_source_licences))!!.performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun versionDialogOpensOnlyAfterQuickTapsAndNeverGrantsPremium() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val version = fragment(activity).findPreference<Preference>(activity.getString(R.string.app_version_string))!!

        repeat(5) { version.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        version.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(com.telriro.premiumhelper.PremiumHelper.getInstance().hasActivePurchase())
    }
}
