package com.talredor.iquitos.mainapp.ui.whatsweb

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.mainapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DirectChatActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun chooserResolves() {
        // The system chooser, which the send button starts only when something can show it.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), info)
    }

    private fun screenWith(number: String, message: String): DirectChatActivity {
        val activity = Robolectric.buildActivity(DirectChatActivity::class.java).setup().get()
        activity.binding.countryPicker.setCountryForPhoneCode(51)
        activity.binding.phoneInput.setText(number)
        activity.binding.messageInput.setText(message)
        return activity
    }

    @Test
    fun sendOffersBothMessengersTheSendUrl() {
        val activity = screenWith("987654321", "hi there")
        activity.binding.sendButton.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val url = "https://api.whatsapp.com/send?phone=51987654321&text=hi+there"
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
    fun copyPutsTheChatLinkOnTheClipboard() {
        val activity = screenWith("987654321", "hi there")
        activity.binding.copyButton.performClick()

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://wa.me/51987654321?text=hi+there", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(context.getString(R.string.txt_link_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyNumberShowsItsMessageInstead() {
        val activity = screenWith("", "hi")
        activity.binding.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(context.getString(R.string.txt_enter_phone_number), ShadowToast.getTextOfLatestToast())
    }
}
