package com.talredor.iquitos.mainapp.ui.warm.activities

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.app
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.keepMedia
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.waitUntil
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecoveredMediaPreviewActivityTest {

    /** The public media store the save writes into: each new entry is one file. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, values!!.getAsString("_display_name"))
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(app.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var items: List<WAMediaItem>

    @Before
    fun setUp() {
        items = keepMedia()
    }

    private fun preview(item: WAMediaItem): RecoveredMediaPreviewActivity {
        val intent = Intent(app, RecoveredMediaPreviewActivity::class.java)
            .putExtra(RecoveredMediaPreviewActivity.EXTRA_MEDIA_ID, item.id)
        val activity = Robolectric.buildActivity(RecoveredMediaPreviewActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.pager.adapter!!.itemCount == 3 }
        return activity
    }

    @Test
    fun opensOnTheItemAndSaveWritesACopy() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val activity = preview(items[1])
        assertEquals(1, activity.binding.pager.currentItem)

        activity.binding.actionButton.performClick()

        val copy = File(app.cacheDir, "IMG-1.jpg")
        waitUntil { copy.length() > 0 }
        assertEquals("IMG-1.jpg", copy.readText())
    }

    @Test
    fun deleteAsksThenRemovesThePageAndItsFile() {
        val activity = preview(items[0])
        assertEquals(0, activity.binding.pager.currentItem)

        activity.binding.secretButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { activity.binding.pager.adapter!!.itemCount == 2 }
        assertFalse(items[0].itemPath.exists())
        assertEquals(listOf(items[1].id, items[2].id), activity.mediaFiles.map { (it as WAMediaItem).id })
    }
}
