package com.talredor.iquitos.mainapp.ui.intro

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.talredor.iquitos.mainapp.ui.dialogs.AppsTestSupport
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedIntroActivity
import model.AppModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = AppsTestSupport.bindRoomService(app)

    @Test
    fun showsThePicturesAndDoneOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        // one slide: the pictures, swiped inside it
        assertEquals(1, activity.k.itemCount)
        val pictures = activity.findViewById<ViewPager2>(R.id.intro_pager)
        AppsTestSupport.waitUntil("pictures") { (pictures.getChildAt(0) as RecyclerView).childCount > 0 }
        assertEquals(5, pictures.adapter!!.itemCount)
        assertTrue(((pictures.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView).drawable != null)
        assertEquals(activity.getString(R.string.intro_done), activity.h.text)

        activity.h.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(AppSettings.isFirstLaunch)
    }

    @Test
    fun doneStoresTheChoiceAndOpensTheScreenNamedByTheExtra() {
        val telegram = AppModel("Telegram", "org.telegram.messenger")
        val intent = Intent(app, WhatsDeletedIntroActivity::class.java)
            .putExtra("start_on_finish", "StatusSaverActivity").putExtra("app_model", telegram)
        val activity = Robolectric.buildActivity(WhatsDeletedIntroActivity::class.java, intent).setup().get()
        activity.h.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StatusSaverActivity::class.java.name, started.component!!.className)
        assertEquals(telegram, started.getSerializableExtra("app_model"))
        assertEquals("other", AppPrefs.lastSessionApps)

        // no extra: WhatsApp is the choice, then the deleted-messages screen, without a model
        val plain = Robolectric.buildActivity(WhatsDeletedIntroActivity::class.java).setup().get()
        plain.h.performClick()
        val next = shadowOf(plain).nextStartedActivity
        assertEquals(WhatsDeletedActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("app_model"))
        assertEquals("com.whatsapp", AppPrefs.lastSessionApps)
    }
}
