package com.talredor.iquitos.mainapp.ui.cleaner

import android.text.format.Formatter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanerOverviewTest {
    @Before
    fun setUp() = CleanerMediaFolder.create()

    @Test
    fun overviewListsEachCategoryWithCountAndSizeAndOpensIt() {
        val activity = Robolectric.buildActivity(CleanerMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        CleanerMediaFolder.waitFor { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        val rows = (0 until 3).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.file_name_view, R.id.file_count_view, R.id.file_size_view)
                .map { row.findViewById<TextView>(it).text.toString() }
        }
        // the scan orders the categories by file count, most first
        assertEquals(
            listOf(
                listOf("Images", "4 files", Formatter.formatShortFileSize(activity, 1000)),
                listOf("Documents", "2 files", Formatter.formatShortFileSize(activity, 1000)),
                listOf("Videos", "1 files", Formatter.formatShortFileSize(activity, 5000)),
            ),
            rows
        )
        assertEquals(Formatter.formatShortFileSize(activity, 7000), activity.findViewById<TextView>(R.id.total_size_text).text.toString())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CleanerActivity::class.java.name, started.component!!.className)
        assertEquals("Images", started.getStringExtra("EXTRA_TYPE"))
    }
}
