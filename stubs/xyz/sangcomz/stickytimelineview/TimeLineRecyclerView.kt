// Stand-in for the sticky-timeline library's list view (not on Maven Central): a RecyclerView that
// carries the timeline style its layout gives.
package xyz.sangcomz.stickytimelineview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import timeline.TimelineStyle

class TimeLineRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * The style of the timeline line and its headers.
     */
    @JvmField
    var b: TimelineStyle? = resources.displayMetrics.density.let {
        TimelineStyle(
            lineColor = Color.parseColor("#B39DDB"),
            lineWidth = 2 * it,
            dividerColor = Color.parseColor("#B39DDB"),
            titleTextColor = Color.WHITE,
            titleTextSize = 14 * it,
            dateTextColor = Color.LTGRAY,
            dateTextSize = 12 * it,
            iconFillColor = Color.parseColor("#7E57C2"),
            iconStrokeColor = Color.WHITE,
            iconBackground = null,
            isSticky = true
        )
    }
}
