package com.talredor.iquitos.mainapp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's own container and database for the viewer tests, and a wait for work on other threads. */
object ViewerTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Room binds its invalidation service; Robolectric binds only the services it is handed. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun bindRoomService() {
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
    }

    val chats: WAChatRepository get() = (app as KodeinAware).kodein.direct.instance()
    val keywords: WatcherKeywordRepository get() = (app as KodeinAware).kodein.direct.instance()
    val monitoredApps: MonitoredAppNotificationRepository get() = (app as KodeinAware).kodein.direct.instance()

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper (frames included) until [done] holds, for at most five seconds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
