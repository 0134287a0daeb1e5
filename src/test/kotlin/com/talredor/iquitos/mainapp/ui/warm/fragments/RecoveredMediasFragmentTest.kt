package com.talredor.iquitos.mainapp.ui.warm.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.recovered.RecoveredDataFragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.app
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.keepMedia
import com.talredor.iquitos.mainapp.ui.warm.MediaTestSupport.waitUntil
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RecoveredMediasFragmentTest {

    private lateinit var items: List<WAMediaItem>

    @Before
    fun setUp() {
        items = keepMedia()
    }

    /** The deleted-media notification opens the deleted-data screen on its media tab. */
    private fun mediaScreen(): RecoveredMediasFragment {
        val intent = shadowOf(WarmInitProvider.warmNotificationActions!!.getDeletedMediaNotificationClickIntent(app)).savedIntent
        val activity = Robolectric.buildActivity(WhatsDeletedActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(RecoveredDataFragment.TAG)!!
            .childFragmentManager.fragments.filterIsInstance<RecoveredMediasFragment>().single()
        waitUntil { fragment.binding.mediaList.childCount == 3 }
        return fragment
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.titles() = (0 until childCount).map { row(it).findViewById<TextView>(R.id.textTitle).text.toString() }

    private fun confirm() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun listShowsTheKeptMediaNewestFirstUnderTheirDay() {
        val list = mediaScreen().binding.mediaList

        assertEquals(listOf("IMG-2.jpg", "IMG-1.jpg", "PTT-1.opus"), list.titles())
        assertTrue(list.row(2).findViewById<android.view.View>(R.id.playerView) != null)
        // A new day opens with a header gap above its first row; rows of the same day sit close.
        val gaps = (0 until 3).map { list.layoutManager!!.getDecoratedTop(list.row(it)) - list.row(it).top }
        assertTrue(gaps.toString(), gaps[0] < 0 && gaps[2] == gaps[0] && gaps[1] > gaps[0])
    }

    @Test
    fun shareBuildsAChooserWithAContentUri() {
        val fragment = mediaScreen()

        fragment.binding.mediaList.row(0).findViewById<android.view.View>(R.id.btnShare).performClick()

        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.talredor.iquitos.whatsweb.provider", uri.authority)
        assertEquals("IMG-2.jpg", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun deleteAsksThenRemovesTheRowAndItsFile() {
        val fragment = mediaScreen()
        val list = fragment.binding.mediaList

        list.row(1).findViewById<android.view.View>(R.id.btnDelete).performClick()
        waitUntil { fragment.requireActivity().findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action) != null }
        fragment.requireActivity().findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        confirm()

        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("IMG-2.jpg", "PTT-1.opus"), list.titles())
        assertFalse(items[1].itemPath.exists())
        assertTrue(items[0].itemPath.exists())
    }

    @Test
    fun deleteAllEmptiesTheListAndTheFolder() {
        val fragment = mediaScreen()

        fragment.binding.deleteAllButton.performClick()
        confirm()

        waitUntil { fragment.binding.mediaList.adapter!!.itemCount == 0 }
        assertTrue(fragment.binding.emptyMessage.isVisible)
        assertFalse(fragment.binding.mediaList.isVisible)
        assertEquals(emptyList<File>(), File(app.filesDir, "Media").walk().filter { it.isFile }.toList())
    }

    @Test
    fun tappingAnImageOpensThePreviewOnIt() {
        val fragment = mediaScreen()

        fragment.binding.mediaList.row(1).findViewById<android.view.View>(R.id.imageThumb).performClick()

        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RecoveredMediaPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(items[1].id, intent.getLongExtra(RecoveredMediaPreviewActivity.EXTRA_MEDIA_ID, -1))
    }
}
