package com.talredor.iquitos.mainapp.ui.whatsweb

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.AppsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectedAppsActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = AppsTestSupport.bindRoomService(app)

    @Test
    fun listsTheMessengersStoresThemAndShowsTheTipOnce() {
        val activity = Robolectric.buildActivity(SelectedAppsActivity::class.java).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        AppsTestSupport.waitUntil("rows") { list.childCount > 0 }
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals("WhatsApp", list.getChildAt(0).findViewById<TextView>(R.id.selected_app_name).text)
        AppsTestSupport.assertStored(app, setOf("com.whatsapp", "com.viber.voip", "org.thoughtcrime.securesms",
            "org.telegram.messenger", "com.facebook.katana", "com.instagram.android", "com.twitter.android",
            "com.instagram.barcelona"))

        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals(activity.getString(R.string.onboarding_feature_scan_deleted_title),
            tip.findViewById<TextView>(R.id.title).text)
        tip.findViewById<MaterialButton>(R.id.got_it).performClick()
        assertFalse(tip.isShowing)

        // The tip is shown once: a second visit opens no dialog.
        ShadowDialog.reset()
        Robolectric.buildActivity(SelectedAppsActivity::class.java).setup()
        assertEquals(null, ShadowDialog.getLatestDialog())

        activity.findViewById<MaterialButton>(R.id.done_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
