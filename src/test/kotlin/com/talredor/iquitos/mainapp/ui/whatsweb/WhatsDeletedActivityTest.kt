package com.talredor.iquitos.mainapp.ui.whatsweb

import android.content.DialogInterface
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.recovered.RecoveredDataFragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ViewerTestSupport.app
import com.talredor.iquitos.mainapp.ViewerTestSupport.bindRoomService
import com.talredor.iquitos.mainapp.ViewerTestSupport.chats
import com.talredor.iquitos.mainapp.ViewerTestSupport.io
import com.talredor.iquitos.mainapp.ViewerTestSupport.monitoredApps
import com.talredor.iquitos.mainapp.ViewerTestSupport.waitUntil
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import model.AppModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WhatsDeletedActivityTest {

    @Before
    fun setUp() {
        bindRoomService()
        io {
            chats.deleteAllChatMessages()
            chats.insert(WAChatMessage(null, "old", 1_000L, false, "Ann"))
            chats.insert(WAChatMessage(null, "newest", 3_000L, true, "Bob"))
            chats.insert(WAChatMessage(null, "middle", 2_000L, false, "Cid"))
        }
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameView).text.toString() }

    /** The chats tab's list (the media tab's list has the same id). */
    private fun chatsList(activity: WhatsDeletedActivity) =
        activity.supportFragmentManager.findFragmentByTag(RecoveredDataFragment.TAG)!!.childFragmentManager.fragments
            .filterIsInstance<RecoveredChatsFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun whatsAppScreen(): WhatsDeletedActivity {
        val intent = shadowOf(WarmInitProvider.warmNotificationActions!!.getDeletedMediaNotificationClickIntent(app)).savedIntent
        return Robolectric.buildActivity(WhatsDeletedActivity::class.java, intent).setup().get()
    }

    @Test
    fun notificationOpensTheChatsNewestFirstAndTheServiceAlert() {
        val activity = whatsAppScreen()
        val list = chatsList(activity)
        waitUntil { list.childCount == 3 }

        assertEquals(listOf("Bob", "Cid", "Ann"), names(list))
        assertEquals("WhatsApp", activity.supportActionBar!!.title)
        assertEquals(activity.getString(R.string.x_is_not_monitored, activity.getString(R.string.monitoring_service)),
            activity.findViewById<TextView>(R.id.txtToolbar).text.toString())

        activity.findViewById<LinearLayout>(R.id.topAlertView).getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.background_service_not_running),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun longPressSelectsChatsAndDeleteRemovesThem() {
        val activity = whatsAppScreen()
        val list = chatsList(activity)
        waitUntil { list.childCount == 3 }

        list.getChildAt(0).performLongClick()
        list.getChildAt(2).performClick()
        val fragment = activity.supportFragmentManager.findFragmentByTag(RecoveredDataFragment.TAG)!!
            .childFragmentManager.fragments.filterIsInstance<RecoveredChatsFragment>().single()
        val mode = fragment.actionMode!!
        assertEquals("2", mode.title)
        fragment.mActionModeCallback.onActionItemClicked(mode, mode.menu.findItem(R.id.delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { list.childCount == 1 }
        assertEquals(listOf("Cid"), names(list))
    }

    @Test
    fun anotherAppsNotificationsNewestFirst() {
        io {
            monitoredApps.deleteAllNotificationItems()
            monitoredApps.insert(MonitoredAppNotificationItem(null, "org.telegram.messenger", "Ann", "", "first", 1_000L))
            monitoredApps.insert(MonitoredAppNotificationItem(null, "com.viber.voip", "Eve", "", "other app", 2_000L))
            monitoredApps.insert(MonitoredAppNotificationItem(null, "org.telegram.messenger", "Dan", "", "second", 3_000L))
        }
        val intent = Intent(app, WhatsDeletedActivity::class.java)
            .putExtra(WhatsDeletedActivity.EXTRA_START_FRAGMENT, 1)
            .putExtra("app_model", AppModel("Telegram", "org.telegram.messenger"))
        val activity = Robolectric.buildActivity(WhatsDeletedActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 2 }

        assertEquals(listOf("second", "first"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.contentText).text.toString() })
        assertEquals("Telegram", activity.supportActionBar!!.title)
    }
}
