package com.talredor.iquitos.warm.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.warm.data.db.WarmDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WAStorageObserverTest {

    /** The system's media store, holding the one file the test names. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(mediaFile, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun keepsAndNotifiesAMediaFileDeletedAtItsSource() {
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
        runBlocking(Dispatchers.IO) { WarmDatabase(app).clearAllTables() }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val images = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images").apply { mkdirs() }

        val observer: WAStorageObserver = (app as KodeinAware).kodein.direct.instance()
        observer.startWatching()
        Thread.sleep(1000)

        mediaFile = File(images, "IMG-1.jpg").apply { writeText("picture") }
        waitUntil { rows("select full_name from media_items") == listOf("IMG-1.jpg") }
        // The media store reports the new picture
        app.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), null)
        val kept = File(app.filesDir, "Media/Images/IMG-1.jpg")
        waitUntil { kept.exists() && kept.length() > 0 }

        mediaFile.delete()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        observer.stopWatching()

        assertEquals("picture", kept.readText())
        assertEquals(listOf("1"), rows("select is_recovered from media_items"))
        val notification = notifications.allNotifications.single()
        assertEquals("Deleted media recovered", notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity", tap.component?.className)
        assertEquals(2, tap.getIntExtra("EXTRA_START_FRAGMENT", 0))
    }

    private fun rows(sql: String): List<String?> = runBlocking(Dispatchers.IO) {
        WarmDatabase(app).query(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    companion object {
        lateinit var mediaFile: File
    }
}
