package com.talredor.iquitos.mainapp.ui.warm

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Kept media for the recovered-media tests: two images of today and a voice note of yesterday. */
object MediaTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val media: MediaRepository get() = (app as KodeinAware).kodein.direct.instance()

    /** Writes each item's file and its row; returns the items with their ids, newest first. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun keepMedia(): List<WAMediaItem> {
        // Room binds its invalidation service; Robolectric binds only the services it is handed.
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.timeInMillis
        val items = listOf(
            WAMediaItem(null, "IMG-2.jpg", WAMediaType.IMAGE, noon, true, WAMediaSource.RECEIVED),
            WAMediaItem(null, "IMG-1.jpg", WAMediaType.IMAGE, noon - 3_600_000, true, WAMediaSource.RECEIVED),
            WAMediaItem(null, "PTT-1.opus", WAMediaType.VOICE, noon - 86_400_000, true, WAMediaSource.RECEIVED))
        runBlocking(Dispatchers.IO) {
            media.deleteAll()
            items.forEach {
                it.itemPath.parentFile!!.mkdirs()
                it.itemPath.writeText(it.fullName)
                it.id = media.insert(it)
            }
        }
        return items
    }

    /** Runs the main looper until [done] holds, for at most five seconds. */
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
