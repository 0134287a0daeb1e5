package com.talredor.iquitos.mainapp.ui.warm.activities

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ViewerTestSupport.app
import com.talredor.iquitos.mainapp.ViewerTestSupport.bindRoomService
import com.talredor.iquitos.mainapp.ViewerTestSupport.chats
import com.talredor.iquitos.mainapp.ViewerTestSupport.io
import com.talredor.iquitos.mainapp.ViewerTestSupport.keywords
import com.talredor.iquitos.mainapp.ViewerTestSupport.waitUntil
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeywordChatActivityTest {

    @Test
    fun listsTheMessagesWithTheKeywordAndStoresTheSwitch() {
        bindRoomService()
        io {
            chats.deleteAllChatMessages()
            keywords.deleteAll()
            keywords.insertKeyword(WAWatcherKeyword(key = "party"))
            chats.insert(WAChatMessage(null, "Party tonight?", 1_000L, false, "Ann"))
            chats.insert(WAChatMessage(null, "Hello", 2_000L, false, "Bob"))
            chats.insert(WAChatMessage(null, "Cid: the party was great", 3_000L, false, "Family", true))
        }
        val intent = shadowOf(WarmInitProvider.warmNotificationActions!!
            .getWatcherNotificationClickIntent(app, WAWatcherKeyword(key = "party"))).savedIntent
        val activity = Robolectric.buildActivity(KeywordChatActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 2 }
        assertEquals(setOf("Ann", "Family"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView).text.toString() }.toSet())

        activity.findViewById<SwitchCompat>(R.id.monitoringSwitch).performClick()
        val stored = io { keywords.getAllKeywords() }
        var monitoring = false
        stored.observeForever { monitoring = it.single().isMonitoring }
        waitUntil { monitoring }
        assertEquals(activity.getString(R.string.monitoring_on), activity.findViewById<TextView>(R.id.statusView).text.toString())

        list.getChildAt(0).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
