package com.talredor.iquitos.mainapp

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.mainapp.ui.dialogs.AppsTestSupport
import com.talredor.iquitos.warm.data.models.WAChat
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = AppsTestSupport.bindRoomService(app)

    @Test
    fun insertsXChatsOfYMessagesAndShowsTheCount() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java, Intent(app, DebugActivity::class.java)).setup().get()
        val binding = activity.binding

        binding.eCountX.setText("3")
        binding.eCountY.setText("4")
        binding.button.performClick()
        AppsTestSupport.waitUntil("12 rows") { binding.textView.text.toString() == "12" && binding.button.isEnabled }

        val repository: WAChatRepository = (app as KodeinAware).kodein.direct.instance()
        val chats: LiveData<List<WAChat>> = runBlocking(Dispatchers.IO) { repository.getAllChats() }
        var found: List<WAChat>? = null
        chats.observeForever { found = it }
        AppsTestSupport.waitUntil("chats") { found != null }
        assertEquals(listOf(4, 4, 4), found!!.map { it.chatMessages.size })

        binding.button1.performClick()
        AppsTestSupport.waitUntil("dialog") { activity.supportFragmentManager.findFragmentByTag("DebugDialog") != null }
        assertTrue((activity.supportFragmentManager.findFragmentByTag("DebugDialog") as DebugDialog).dialog!!.isShowing)
    }
}
