/*
 * Draws a RecyclerView list as a timeline: getItemOffsets gives each item that starts a new
 * calendar day a tall top gap and every other item a small one, and onDrawOver draws a vertical
 * line plus header views above section starts. The header view is inflated and styled from
 * headerStyle on the first draw, then rebound through bindHeader and drawn at a new canvas offset
 * for each header shown. Titles come from mediaSource.getTimelineDataItem, while section starts
 * come from comparing the createdAt day of neighbouring items in mediaSource.timelineData.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import timeline.TimelineDataProvider
import timeline.HeaderData
import timeline.TimelineStyle
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Timeline decoration that draws date group headers for timeline-like lists.
 * Configure with a TimelineStyle.
 */
class TimelineItemDecoration(
    context: Context,
    private val mediaSource: TimelineDataProvider,
    private val headerStyle: TimelineStyle
) : RecyclerView.ItemDecoration() {

    /**
     * 8dp in pixels, truncated: at density 2.0 this is 16px, so headerSpacing is 128px; at 2.625
     * it is 21px.
     */
    private val spacing: Int = context.resources.displayMetrics.density.times(8).toInt()
    private val headerSpacing: Int = spacing * 8

    /**
     * Null until the first onDrawOver inflates the layout; afterwards one view tree is reused for
     * every header drawn.
     */
    private var headerView: View? = null
    private var divider: View? = null
    private var titleText: TextView? = null
    private var dateText: TextView? = null
    private var iconView: AppCompatImageView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // An item starts a section when it is adapter position 0 or its createdAt day, formatted
        // as yyyyMMdd in the default locale and time zone, differs from the previous item's.
        // NO_POSITION gets no header gap.
        val isNewSection = if (position != RecyclerView.NO_POSITION) {
            if (position != 0) {
                // Indexed by adapter position, so timelineData must line up with the adapter and
                // hold the media item type or the casts throw.
                val items = mediaSource.timelineData as List<*>
                val thisDate = Date((items[position] as WAMediaItem).createdAt)
                val prevDate = Date((items[position - 1] as WAMediaItem).createdAt)
                val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val thisDay = format.format(thisDate)
                val prevDay = format.format(prevDate)
                thisDay != prevDay
            } else true
        } else false

        // Example with spacing 16: a section start gets top 128, other items get 8, every item
        // gets bottom 8, left 96 and right 32, leaving room for the line at x 48.
        if (isNewSection) {
            outRect.top = headerSpacing
        } else {
            outRect.top = spacing / 2
        }
        outRect.bottom = spacing / 2
        outRect.left = spacing * 6
        outRect.right = spacing * 2
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Starts with an empty title, so the first child whose title is not empty triggers a
        // header draw in the loop below.
        var currentHeader: HeaderData? = HeaderData("")
        if (headerView == null) {
            val inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_timeline_decoration, parent, false)
            headerView = inflatedView
            divider = inflatedView.findViewById(R.id.timeline_divider)
            titleText = inflatedView.findViewById(R.id.timelineTitle)
            dateText = inflatedView.findViewById(R.id.timelineDate)
            iconView = inflatedView.findViewById(R.id.timeline_date_icon)

            // Apply style from headerStyle
            divider?.setBackgroundColor(headerStyle.dividerColor)
            titleText?.setPadding(spacing / 2, 0, spacing / 2, 0)
            titleText?.setTextColor(headerStyle.titleTextColor)
            titleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerStyle.titleTextSize)
            dateText?.setPadding(spacing / 2, 0, spacing / 2, 0)
            dateText?.setTextColor(headerStyle.dateTextColor)
            dateText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerStyle.dateTextSize)

            // Measured against the parent's width minus its padding, with the height left
            // unspecified, and laid out at the origin; this size is kept for later frames.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, inflatedView.layoutParams.width)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, inflatedView.layoutParams.height)
            inflatedView.measure(childWidth, childHeight)
            inflatedView.layout(0, 0, inflatedView.measuredWidth, inflatedView.measuredHeight)
        }
        val backgroundPaint = Paint().apply {
            color = headerStyle.lineColor
            strokeWidth = headerStyle.lineWidth
        }
        val timelineLineX = spacing * 3f
        // Four floats make one segment: a vertical line at x = spacing * 3 spanning the parent's
        // full height.
        canvas.drawLines(floatArrayOf(timelineLineX, 0f, timelineLineX, parent.height.toFloat()), backgroundPaint)

        // Picks the first child whose top lies between headerSpacing and twice that, e.g. 128 to
        // 256px with spacing 16.
        val searchTarget = headerSpacing * 2
        var topChildOnScreen: View? = null
        for (child in (0 until parent.childCount).map { parent.getChildAt(it) }) {
            if (searchTarget / 2 <= child.top && searchTarget >= child.top) {
                topChildOnScreen = child
                break
            }
        }
        val drawHeaderForTop = headerStyle.isSticky
        if (topChildOnScreen != null) {
            val position = parent.getChildAdapterPosition(topChildOnScreen!!)
            val isNewSection = if (position != RecyclerView.NO_POSITION) {
                if (position != 0) {
                    val items = mediaSource.timelineData as List<*>
                    val thisDate = Date((items[position] as WAMediaItem).createdAt)
                    val prevDate = Date((items[position - 1] as WAMediaItem).createdAt)
                    val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val thisDay = format.format(thisDate)
                    val prevDay = format.format(prevDate)
                    thisDay != prevDay
                } else true
            } else false
            if (isNewSection && drawHeaderForTop) {
                val headerForTopHorizontal = parent.getChildAt(0) ?: return
                val firstChildVisiblePosition = parent.getChildAdapterPosition(headerForTopHorizontal)
                if (headerView != null) {
                    // Recording this header keeps the loop below from drawing the same title again
                    // for the first children.
                    currentHeader = mediaSource.getTimelineDataItem(firstChildVisiblePosition)
                    bindHeader(currentHeader!!)
                    // y = top - searchTarget ranges from -headerSpacing to 0, sliding the sticky
                    // header up as the section start rises. Example: at adapter position 0 with
                    // top exactly 128, y would be -128 but is pinned to 0.
                    val y = if (firstChildVisiblePosition == 0 && topChildOnScreen!!.top - searchTarget == headerSpacing * -1) 0f else (topChildOnScreen!!.top - searchTarget).toFloat()
                    if (drawHeaderForTop) {
                        canvas.save()
                        canvas.translate(0f, y)
                        headerView!!.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }

        // Binds every child's header data, but draws only when the title differs from the last one
        // drawn, placing it a header's height above the child; in sticky mode the offset is
        // clamped at 0 so it never goes above the top edge.
        for (child in (0 until parent.childCount).map { parent.getChildAt(it) }) {
            val newHeader = mediaSource.getTimelineDataItem(parent.getChildAdapterPosition(child))
            bindHeader(newHeader)
            if (currentHeader!!.title != newHeader.title && headerView != null) {
                canvas.save()
                if (drawHeaderForTop) {
                    canvas.translate(0f, max(0, child.top - headerView!!.height).toFloat())
                } else {
                    canvas.translate(0f, (child.top - headerView!!.height).toFloat())
                }
                headerView!!.draw(canvas)
                canvas.restore()
                currentHeader = newHeader
            }
        }
    }

    /**
     * Always hides the date text. Without a style iconBackground it builds a new filled drawable
     * on each call, with corner radius 2 * spacing and stroke spacing / 2, e.g. 32px and 8px with
     * spacing 16.
     */
    private fun bindHeader(headerData: HeaderData) {
        titleText?.text = headerData.title
        dateText?.visibility = View.GONE
        val background = headerStyle.iconBackground ?: run {
            val strokeSize = spacing / 2
            val borderColor = headerStyle.iconStrokeColor
            GradientDrawable().apply {
                setColor(headerStyle.iconFillColor)
                cornerRadius = (spacing * 2).toFloat()
                setStroke(strokeSize, borderColor)
            }
        }
        iconView?.background = background
    }
}
