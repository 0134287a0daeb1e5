package com.talredor.iquitos.mainapp.ui.cleaner

import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import app.support.PermissionList
import com.talredor.iquitos.cleaner.CleanerInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The messaging app's media folder, as the cleaner finds it on Android 11 and later, filled with
 * received and sent images, a video and documents; storage access granted.
 */
object CleanerMediaFolder {
    val media: File
        get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun create() {
        // the host's part: Android creates the manifest's providers when the process starts, and
        // binds the manifest's Room invalidation service for the database
        Robolectric.setupContentProvider(CleanerInitProvider::class.java, "com.talredor.iquitos.whatsweb.cleanerinitprovider")
        val app = RuntimeEnvironment.getApplication()
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
        file("WhatsApp Images/IMG-1.jpg", 100, 2_000_000L)
        file("WhatsApp Images/IMG-2.jpg", 300, 1_000_000L)
        file("WhatsApp Images/IMG-3.jpg", 200, 3_000_000L)
        file("WhatsApp Images/Sent/IMG-4.jpg", 400, 4_000_000L)
        file("WhatsApp Video/VID-1.mp4", 5000, 5_000_000L)
        file("WhatsApp Documents/report.pdf", 700, 6_000_000L)
        file("WhatsApp Documents/notes.txt", 300, 7_000_000L)
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions())
    }

    fun file(path: String, size: Int, modified: Long): File =
        File(media, path).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(size))
            setLastModified(modified)
        }

    /** Runs the main looper until [done], while the scans and deletions run on their own threads. */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
