package com.talredor.iquitos.mainapp.ui.whatsweb

import android.widget.CheckBox
import android.widget.TextView
import com.talredor.iquitos.mainapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VpnDialogTest {

    @Test
    fun webCardWarnsOfVpnUntilToldNotToThenOpensTheWebScreen() {
        val home = Robolectric.buildActivity(WhatsWebMainActivity::class.java).setup().get()
        val shown = ShadowDialog.getShownDialogs().size

        home.binding.vpnCard.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        dialog.findViewById<CheckBox>(R.id.cb_dont_show_again).isChecked = true
        dialog.findViewById<TextView>(R.id.btn_vpn_ok).performClick()

        assertFalse(dialog.isShowing)
        assertEquals(WebViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val prefs = home.getSharedPreferences("whats_web_sp_name", 0)
        assertFalse(prefs.getBoolean("sp_key_show_avoid_using_vpn_dialog", true))

        // Told not to: the card opens the web screen at once.
        home.binding.vpnCard.performClick()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(WebViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
