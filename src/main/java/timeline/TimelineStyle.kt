package timeline

import android.graphics.drawable.Drawable

/**
 * Colours and sizes of the timeline line and of its group headers; sizes are in pixels.
 */
class TimelineStyle(
    val lineColor: Int,
    val lineWidth: Float,
    val dividerColor: Int,
    val titleTextColor: Int,
    val titleTextSize: Float,
    val dateTextColor: Int,
    val dateTextSize: Float,
    val iconFillColor: Int,
    val iconStrokeColor: Int,
    val iconBackground: Drawable?,
    val isSticky: Boolean
)
