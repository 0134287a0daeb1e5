package whatsapp.directchat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DirectChatFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The sheet shown over a screen, with a code, a number and a message typed in. */
    private fun sheetWith(number: String, message: String): Pair<DirectChatActivity, DirectChatFragment> {
        val activity = Robolectric.buildActivity(DirectChatActivity::class.java).setup().get()
        val sheet = DirectChatFragment()
        sheet.show(activity.supportFragmentManager, "direct_chat")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.countryCodePicker.setCountryForPhoneCode(91)
        sheet.binding.phoneEditText.setText(number)
        sheet.binding.messageEditText.setText(message)
        return activity to sheet
    }

    @Test
    fun sendOffersBothMessengersTheSendUrl() {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), info)
        val (_, sheet) = sheetWith("98765", "hello you")

        sheet.binding.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val url = "https://api.whatsapp.com/send?phone=9198765&text=hello+you"
        @Suppress("DEPRECATION")
        val main = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", main.`package`)
        assertEquals(url, main.dataString)
        @Suppress("DEPRECATION")
        val business = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals("com.whatsapp.w4b", business.`package`)
        assertEquals(url, business.dataString)
    }

    @Test
    fun copyPutsTheLinkOnTheClipboardAndAnEmptyNumberIsRefused() {
        val (activity, sheet) = sheetWith("", "hello")
        sheet.binding.copyLinkButton.performClick()
        assertEquals(context.getString(R.string.whatsapp_invalid_toast), ShadowToast.getTextOfLatestToast())
        sheet.binding.sendButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        sheet.binding.phoneEditText.setText("98765")
        sheet.binding.copyLinkButton.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://wa.me/9198765?text=hello", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(context.getString(R.string.link_copied_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autofillToggleIsStoredAndCloseDismissesTheSheet() {
        val (activity, sheet) = sheetWith("", "")
        sheet.binding.toggle.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPrefs.sharedPreferences.getBoolean(context.getString(R.string.whatsapp_autofill_pref), false))

        sheet.binding.shareButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("direct_chat"))
    }
}
