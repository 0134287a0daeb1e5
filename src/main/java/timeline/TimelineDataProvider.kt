package timeline

import androidx.fragment.app.Fragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import java.text.DateFormat
import java.util.Date

/**
 * Gives the timeline decoration the rows of the list and the day header of each row.
 */
class TimelineDataProvider(
    val timelineData: List<WAMediaItem>,
    private val fragment: Fragment
) {
    /**
     * The day of the row's item, e.g. "March 5, 2024", in the fragment's locale.
     */
    fun getTimelineDataItem(position: Int): HeaderData {
        val locale = fragment.resources.configuration.locales[0]
        val format = DateFormat.getDateInstance(DateFormat.LONG, locale)
        return HeaderData(format.format(Date(timelineData[position].createdAt)))
    }
}
