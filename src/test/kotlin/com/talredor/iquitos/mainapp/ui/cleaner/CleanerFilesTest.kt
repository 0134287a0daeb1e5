package com.talredor.iquitos.mainapp.ui.cleaner

import android.content.DialogInterface
import android.content.Intent
import android.text.format.Formatter
import android.widget.TextView
import app.cleaner.MessageDirection
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanerFilesTest {
    @Before
    fun setUp() = CleanerMediaFolder.create()

    private fun openImages(direction: MessageDirection, type: String = "Images"): CleanerFilesFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CleanerActivity::class.java).putExtra("EXTRA_TYPE", type)
        val activity = Robolectric.buildActivity(CleanerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments
            .filterIsInstance<CleanerFilesFragment>().first { it.fileSource == direction }
        CleanerMediaFolder.waitFor { fragment.cleanerInnerDetailsAdapter.itemCount > 0 }
        return fragment
    }

    private fun shownNames(fragment: CleanerFilesFragment) = fragment.cleanerInnerDetailsAdapter.items.map { it.fileName }

    @Test
    fun categoryScreenListsReceivedAndSentFiles() {
        val received = openImages(MessageDirection.RECEIVED)
        // oldest first, as the repository lists them
        assertEquals(listOf("IMG-2.jpg", "IMG-1.jpg", "IMG-3.jpg"), shownNames(received))
        assertEquals(3, received.binding.recyclerView.adapter!!.itemCount)

        val sent = received.requireActivity().supportFragmentManager.fragments
            .filterIsInstance<CleanerFilesFragment>().first { it.fileSource == MessageDirection.SENT }
        CleanerMediaFolder.waitFor { sent.cleanerInnerDetailsAdapter.itemCount > 0 }
        assertEquals(listOf("IMG-4.jpg"), shownNames(sent))
    }

    @Test
    fun documentsShowAsRowsWithNameAndType() {
        val list = openImages(MessageDirection.RECEIVED, "Documents").binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until 2).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.file_name_view).text.toString() + " " + row.findViewById<TextView>(R.id.file_path_view).text
        }
        assertEquals(listOf("report.pdf pdf", "notes.txt txt"), rows)
    }

    @Test
    fun sortChipsReorderBySizeAndByDate() {
        val fragment = openImages(MessageDirection.RECEIVED)
        fragment.binding.chipThird.performClick()
        assertEquals(listOf("IMG-2.jpg", "IMG-3.jpg", "IMG-1.jpg"), shownNames(fragment))
        fragment.binding.chipThird.performClick()
        assertEquals(listOf("IMG-1.jpg", "IMG-3.jpg", "IMG-2.jpg"), shownNames(fragment))
        fragment.binding.chipFirst.performClick()
        assertEquals(listOf("IMG-3.jpg", "IMG-1.jpg", "IMG-2.jpg"), shownNames(fragment))
    }

    @Test
    fun selectAllAndCleanDeleteTheFilesFromDiskAndList() {
        val fragment = openImages(MessageDirection.RECEIVED)
        fragment.binding.selectAllChip.performClick()
        assertEquals(
            fragment.getString(R.string.clean_now_size, Formatter.formatShortFileSize(fragment.context, 600)),
            fragment.binding.actionButton.text.toString()
        )

        fragment.binding.actionButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        CleanerMediaFolder.waitFor { fragment.cleanerInnerDetailsAdapter.itemCount == 0 }

        val images = File(CleanerMediaFolder.media, "WhatsApp Images")
        assertFalse(File(images, "IMG-1.jpg").exists() || File(images, "IMG-2.jpg").exists() || File(images, "IMG-3.jpg").exists())
        assertTrue(File(images, "Sent/IMG-4.jpg").exists())
        // the deleted names are kept as restricted media, so the recovery side does not take them for deleted messages
        val repository = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<MediaRepository>()
        assertEquals(
            setOf("IMG-1.jpg", "IMG-2.jpg", "IMG-3.jpg"),
            runBlocking(Dispatchers.IO) { repository.getAllRestrictedMedias() }.map { it.fullName }.toSet()
        )
    }
}
