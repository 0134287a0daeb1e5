package com.talredor.iquitos.mainapp.ui.warm.activities

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ViewerTestSupport.app
import com.talredor.iquitos.mainapp.ViewerTestSupport.bindRoomService
import com.talredor.iquitos.mainapp.ViewerTestSupport.chats
import com.talredor.iquitos.mainapp.ViewerTestSupport.io
import com.talredor.iquitos.mainapp.ViewerTestSupport.waitUntil
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    private lateinit var activity: ChatActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        bindRoomService()
        io {
            chats.deleteAllChatMessages()
            chats.insert(WAChatMessage(null, "Hello", 1_000L, true, "Ann"))
            chats.insert(WAChatMessage(null, "Are you there?", 2_000L, false, "Ann"))
            chats.insert(WAChatMessage(null, "Not Ann's", 3_000L, false, "Bob"))
        }
        val intent = shadowOf(WarmInitProvider.warmNotificationActions!!.getDeletedMessageNotificationClickIntent(app, "Ann")).savedIntent
        activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        list = activity.findViewById(R.id.messagesList)
        waitUntil { list.childCount == 2 }
    }

    private fun text(position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.messageText).text.toString()

    private fun longPressAndChoose(position: Int, action: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, action, action.toLong())
    }

    @Test
    fun deletedMessageNotificationShowsTheChatsMessagesKeptAfterTheDelete() {
        assertEquals("Ann", activity.supportActionBar!!.title)
        assertEquals(listOf("Are you there?", "Hello"), listOf(text(0), text(1)))
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        longPressAndChoose(1, 0)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteRemovesTheMessage() {
        longPressAndChoose(1, 1)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("Are you there?", text(0))
    }
}
