package com.talredor.iquitos.mainapp.ui.splash

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.util.ClickGuard
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ViewerTestSupport.bindRoomService
import com.talredor.iquitos.mainapp.ViewerTestSupport.chats
import com.talredor.iquitos.mainapp.ViewerTestSupport.io
import com.talredor.iquitos.mainapp.ViewerTestSupport.waitUntil
import com.talredor.iquitos.mainapp.ui.onboarding.OnboardingActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The program's start: splash, onboarding on the first run, the home with its cards and drawer. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun launch(): Intent? {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return nextStarted()
    }

    @Test
    fun firstRunGoesThroughOnboardingThenLaterRunsGoHome() {
        assertEquals(OnboardingActivity::class.java.name, launch()!!.component!!.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val next = onboarding.findViewById<TextView>(R.id.nextButton)
        next.performClick()
        next.performClick()
        assertEquals(2, onboarding.binding.pager.currentItem)
        assertEquals(app.getString(R.string.finish), next.text.toString())
        assertNull(nextStarted())
        next.performClick()
        assertEquals(WhatsWebMainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(onboarding.isFinishing)

        assertEquals(WhatsWebMainActivity::class.java.name, launch()!!.component!!.className)
    }

    @Test
    fun homeShowsCardsAndDrawerAndCardsOpenTheirScreens() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val home = Robolectric.buildActivity(WhatsWebMainActivity::class.java).setup().get()
        for (card in listOf(R.id.vpnCard, R.id.selectedAppCard, R.id.whatsappWebCard, R.id.cleanerCard, R.id.activitiesCard, R.id.alphabetsCard)) {
            assertTrue(home.findViewById<View>(card).isShown)
        }
        home.findViewById<View>(R.id.activitiesCard).performClick()
        assertEquals(DirectChatActivity::class.java.name, nextStarted()!!.component!!.className)
        bindRoomService()
        io { chats.deleteAllChatMessages(); chats.insert(WAChatMessage(null, "hi", 1_000L, false, "Ann")) }
        home.findViewById<View>(R.id.alphabetsCard).performClick()
        val deleted = Robolectric.buildActivity(WhatsDeletedActivity::class.java, nextStarted()!!).setup().get()
        assertEquals("WhatsApp", deleted.supportActionBar!!.title)
        val chatList = deleted.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { chatList.childCount == 1 }
        assertEquals("Ann", chatList.getChildAt(0).findViewById<TextView>(R.id.nameView).text.toString())
        // Without notification access the cleaner card goes through the permission screen.
        home.findViewById<View>(R.id.cleanerCard).performClick()
        assertEquals(PermissionActivity::class.java.name, nextStarted()!!.component!!.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.shareica).performClick()
        // The drawer slides as frames are drawn; Robolectric draws none, so the frames are driven here.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            home.binding.drawerLayout.computeScroll()
        }
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        val menu = home.binding.navigationView.menu
        assertEquals(app.getString(R.string.remove_ads), menu.findItem(R.id.support_email).title.toString())
        assertTrue(menu.findItem(R.id.remove_ads).isVisible)
    }

    @Test
    fun drawerShareIgnoresASecondTapWithin500ms() {
        ClickGuard.lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = Robolectric.buildActivity(WhatsWebMainActivity::class.java).setup().get()
        val share = home.binding.navigationView.menu.findItem(R.id.nav_share)
        assertTrue(home.binding.navigationView.menu.performIdentifierAction(R.id.nav_share, 0))
        assertEquals(Intent.ACTION_SEND, nextStarted()!!.action)
        home.binding.navigationView.menu.performIdentifierAction(R.id.nav_share, 0)
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        home.binding.navigationView.menu.performIdentifierAction(R.id.nav_share, 0)
        assertFalse(nextStarted() == null)
        assertTrue(share.isVisible)
    }
}
