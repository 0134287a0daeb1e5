package com.talredor.iquitos.mainapp.ui

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.recovered.RecoveredDataFragment
import app.support.AppPrefs
import app.support.PermissionList
import app.syderix.AppSelectorItem
import app.syderix.MonitoredAppChatsFragment
import app.util.ClickGuard
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import com.talredor.iquitos.mainapp.ui.dialogs.AppsTestSupport
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = AppsTestSupport.bindRoomService(app)

    /** NotificationManagerCompat keeps the last listener list it read until it reads another setting. */
    @After
    fun noListener() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        NotificationManagerCompat.getEnabledListenerPackages(app)
    }

    private fun start(extra: Int? = null): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java)
        extra?.let { intent.putExtra("EXTRA_START_FRAGMENT", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The screen shown: MainActivity's fragment, or the child ContentFragment chose. */
    private fun shown(activity: MainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_main)!!
        return (main as? ContentFragment)?.childFragmentManager?.findFragmentById(R.id.fragment_container) ?: main
    }

    @Test
    fun theStartExtraOrTheLastChosenAppPicksTheScreen() {
        assertTrue(shown(start(8).get()) is CleanerFragment)
        val status = start(16).get()
        assertTrue(shown(status) is StatusSaverFragment)
        assertEquals(status.getString(R.string.title_status_saver), status.findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertTrue(shown(start(32).get()) is RecoveredDataFragment)
        val home = shown(start(2).get()) as HomeFragment
        assertEquals(1, home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.homePager).currentItem)
        assertTrue(shown(start().get()) is HomeFragment)
        // once monitoring is on, the recovered data takes the home's place
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        assertTrue(shown(start().get()) is RecoveredDataFragment)

        AppPrefs.lastSessionApps = "org.telegram.messenger"
        assertTrue(shown(start().get()) is MonitoredAppChatsFragment)
    }

    @Test
    fun theChosenAppSwitchesTheScreenAndSelectionsAreStored() {
        val activity = start(8).get()
        assertTrue(activity.matches(MonitoredApp("org.telegram.messenger", "Telegram")))
        assertTrue(shown(activity) is MonitoredAppChatsFragment)
        assertEquals("org.telegram.messenger", AppPrefs.lastSessionApps)
        // its list shows the chosen app's notifications only
        runBlocking(Dispatchers.IO) {
            AppsTestSupport.repository(app).insert(MonitoredAppNotificationItem(null, "org.telegram.messenger", "Ann", "", "hello", 1_000L))
            AppsTestSupport.repository(app).insert(MonitoredAppNotificationItem(null, "com.viber.voip", "Eve", "", "other app", 2_000L))
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AppsTestSupport.waitUntil("notifications") { list.childCount == 1 }
        assertEquals("hello", list.getChildAt(0).findViewById<TextView>(R.id.contentText).text.toString())
        // WhatsApp: the content screen, which reads the start extra (8) again
        activity.matches(MonitoredApp("com.whatsapp", "WhatsApp"))
        assertTrue(shown(activity) is CleanerFragment)

        activity.onAppSelected(AppSelectorItem("org.telegram.messenger", "Telegram", ColorDrawable(Color.BLUE), true), true)
        activity.onAppSelected(AppSelectorItem("com.viber.voip", "Viber", ColorDrawable(Color.BLUE), true), true)
        AppsTestSupport.assertStored(app, setOf("org.telegram.messenger", "com.viber.voip"))
        activity.onAppSelected(AppSelectorItem("org.telegram.messenger", "Telegram", ColorDrawable(Color.BLUE), false), false)
        AppsTestSupport.assertStored(app, setOf("com.viber.voip"))
    }

    @Test
    fun drawerAndMenuOpenTheirScreensAndBackClosesTheDrawerFirst() {
        val activity = start(8).get()
        val header = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView).getHeaderView(0)
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "",
            header.findViewById<TextView>(R.id.tvAppVersion).text.toString())

        // battery button: the app's permissions, then the system's battery optimisation dialog
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions())
        while (shadowOf(activity).nextStartedActivity != null) Unit // the cleaner's own permission request
        header.findViewById<MaterialButton>(R.id.batteryOptimizationsButton).performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)

        val menu = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView).menu
        assertTrue(menu.findItem(R.id.item_purchase_premium).isVisible)
        val opened = listOf(R.id.action_purchase_premium, R.id.action_settings, R.id.action_help).map {
            menu.performIdentifierAction(it, 0)
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(PurchasePremiumActivity::class.java.name, SettingsActivity::class.java.name,
            HelpActivity::class.java.name), opened)

        // share: a second tap within 500 ms is dropped
        ClickGuard.lastClickTime = 0L
        menu.performIdentifierAction(R.id.action_share_with_friends, 0)
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        menu.performIdentifierAction(R.id.action_share_with_friends, 0)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        menu.performIdentifierAction(R.id.action_share_with_friends, 0)
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)

        menu.performIdentifierAction(R.id.action_contact_support, 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)

        val drawer = activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        drawer.closeDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
