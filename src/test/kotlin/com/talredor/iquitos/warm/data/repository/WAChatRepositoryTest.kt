package com.talredor.iquitos.warm.data.repository

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.actualText
import com.talredor.iquitos.warm.data.models.WAChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WAChatRepositoryTest {

    private fun <T> LiveData<T>.awaitValue(): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value!!
    }

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    @Test
    fun storesChatMessagesAndTheDeletedFlag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The database binds Room's invalidation service (multi-instance invalidation); Robolectric
        // binds only the services it is handed.
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
        val kodein = Kodein {
            import(androidXModule(app))
            import(WarmInitProvider.kodeinModule)
        }
        val repository: WAChatRepository by kodein.instance()

        val hello = WAChatMessage(null, "Hello", 1_000L, false, "Ann")
        runBlocking(Dispatchers.IO) {
            repository.deleteAllChatMessages()
            hello.id = repository.insert(hello)
            repository.insert(WAChatMessage(null, "Bob: see you: at 5", 2_000L, false, "Family", true))
            repository.insert(WAChatMessage(null, "Are you there?", 3_000L, false, "Ann"))
            repository.markAsDeleted(hello)
        }

        val chats: List<WAChat> = runBlocking(Dispatchers.IO) { repository.getAllChats() }.awaitValue()

        assertEquals(listOf("Ann", "Family"), chats.map { it.name })
        val ann = chats.first { it.name == "Ann" }.chatMessages.sortedBy { it.date }
        assertEquals(listOf("Hello" to true, "Are you there?" to false), ann.map { it.text to it.isDeleted })
        assertEquals("see you: at 5", chats.first { it.name == "Family" }.chatMessages.single().actualText)
    }
}
