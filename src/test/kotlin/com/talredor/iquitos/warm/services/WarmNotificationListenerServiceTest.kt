package com.talredor.iquitos.warm.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.lifecycle.LiveData
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.warm.data.db.WarmDatabase
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WarmNotificationListenerServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val kodein = (app as KodeinAware).kodein
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @OptIn(ExperimentalRoomApi::class)
    @Before
    fun setUp() {
        // The database binds Room's invalidation service; Robolectric binds only the services it is handed.
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
        // The database object lives as long as the process, so across tests
        onDatabase { clearAllTables() }
    }

    private fun <T> onDatabase(block: WarmDatabase.() -> T): T = runBlocking(Dispatchers.IO) { WarmDatabase(app).block() }

    private fun rows(sql: String): List<List<String?>> = onDatabase {
        query(sql, null).use { c -> generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun <T> LiveData<T>.awaitLoaded() = waitUntil { value != null }

    private fun connectedService(): WarmNotificationListenerService =
        Robolectric.buildService(WarmNotificationListenerService::class.java).create().get().apply { onListenerConnected() }

    private fun post(service: WarmNotificationListenerService, pkg: String, notification: Notification) =
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, notification,
            Process.myUserHandle(), System.currentTimeMillis()))

    private fun whatsAppChat(chat: String, vararg messages: Pair<Long, String>): Notification {
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("You").build())
        messages.forEach { (time, text) -> style.addMessage(text, time, Person.Builder().setName(chat).build()) }
        return NotificationCompat.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(chat).setContentText(messages.last().second).setStyle(style).build()
    }

    private fun postedNotification(title: String): Notification =
        shadowOf(notificationManager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    private fun Notification.tapTarget(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun keepsWhatsAppMessagesAndMarksTheDeletedOne() {
        val service = connectedService()
        post(service, WHATSAPP_PACKAGE, whatsAppChat("Ann", 1_000L to "Hello", 2_000L to "Are you there?"))
        waitUntil { rows("select count(*) from chat_message")[0][0] == "2" }
        // WhatsApp posts the whole conversation again, the first message now deleted
        post(service, WHATSAPP_PACKAGE, whatsAppChat("Ann", 1_000L to THIS_MESSAGE_WAS_DELETED, 2_000L to "Are you there?"))
        waitUntil { shadowOf(notificationManager).allNotifications.isNotEmpty() }

        assertEquals(listOf(listOf("Ann", "Hello", "1"), listOf("Ann", "Are you there?", "0")),
            rows("select name, text, is_deleted from chat_message order by date"))
        val notification = postedNotification("Ann deleted a message")
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity", notification.tapTarget().component?.className)
        assertEquals("Ann", notification.tapTarget().getStringExtra("WAChat Name"))
    }

    @Test
    fun notifiesAWatchedKeyword() {
        val keywords: WatcherKeywordRepository = kodein.direct.instance()
        runBlocking(Dispatchers.IO) { keywords.insertKeyword(WAWatcherKeyword(null, "pizza", true)) }
        val service = connectedService()
        runBlocking { keywords.getAllKeywords() }.awaitLoaded()

        post(service, WHATSAPP_PACKAGE, whatsAppChat("Bob", 5_000L to "Pizza tonight?"))
        waitUntil { shadowOf(notificationManager).allNotifications.isNotEmpty() }

        val notification = postedNotification("Keyword \"pizza\" detected")
        assertEquals("Bob: Pizza tonight?", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity", notification.tapTarget().component?.className)
        assertEquals("pizza", notification.tapTarget().getStringExtra("Keyword Name"))
    }

    @Test
    fun keepsTheNotificationsOfAnotherMonitoredApp() {
        val apps: MonitoredAppNotificationRepository = kodein.direct.instance()
        runBlocking(Dispatchers.IO) { apps.insert(MonitoredApp("org.telegram.messenger", "Telegram")) }
        val service = connectedService()
        runBlocking { apps.getAllMonitoredApps() }.awaitLoaded()

        val message = NotificationCompat.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Carol").setContentText("See you at 8").build()
        post(service, "org.other.app", message)
        post(service, "org.telegram.messenger", message)
        waitUntil { rows("select count(*) from monitored_app_notification")[0][0] == "1" }

        assertEquals(listOf(listOf("org.telegram.messenger", "Carol", "See you at 8")),
            rows("select app_id, title, content from monitored_app_notification"))
    }
}
