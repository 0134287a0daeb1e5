/*
 * A leading-margin span that draws a marker on the first line of its paragraph. drawLeadingMargin
 * sets the Paint from the DrawStyle and the optional alpha and then runs BulletDrawer with the
 * canvas, the paint, a centered position and the packed offset and size. Afterwards it restores
 * the paint's alpha and style.
 */
package textspan

import units.DensityConverter
import kotlin.math.round
import kotlin.math.roundToInt

public class BulletMarginSpan(
    val colorSpec: colors.ColorSpec,
    val offset: Float,
    val size: Float,
    margin: Float,
    val alpha: Float,
    val style: drawing.DrawStyle,
    val span: DensityConverter,
    totalWidth: Float,
) : android.text.style.LeadingMarginSpan {
    val startOffset: Int = (offset + margin).roundToInt()
    /**
     * For example, offset 4 and margin 6 give a startOffset of 10, and a totalWidth of 8 then
     * gives a markerWidth of -2.
     */
    val markerWidth: Int = (totalWidth.roundToInt() - startOffset)

    /**
     * Space is reserved only when startOffset exceeds totalWidth, so the example above reserves 2
     * pixels.
     */
    override fun getLeadingMargin(b: Boolean): Int =
        if (markerWidth >= 0) 0 else kotlin.math.abs(markerWidth)

    override fun drawLeadingMargin(
        c: android.graphics.Canvas?,
        p: android.graphics.Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: android.text.Layout?,
    ) {
        if (c == null) return
        // This is the vertical middle of the line.
        val hps = (top + bottom) / 2f
        val pos = x - this.startOffset
        // Clamping to 0 keeps the marker from starting left of the canvas origin.
        val marginX = if (pos < 0) 0 else pos

        // Only the line where the span starts draws, so wrapped lines get no marker. The text must
        // be a Spanned or this cast throws.
        if ((text as android.text.Spanned).getSpanStart(this) == start && p != null) {
            val originalStyle = p.style
            when (val drawStyle = style) {
                paintstyle.Fill -> p.style = android.graphics.Paint.Style.FILL
                is paintstyle.Stroke -> {
                    p.style = android.graphics.Paint.Style.STROKE
                    p.strokeWidth = drawStyle.width
                    p.strokeMiter = drawStyle.miter
                    p.strokeCap = android.graphics.Paint.Cap.BUTT
                    p.strokeJoin = android.graphics.Paint.Join.MITER
                    p.pathEffect = null
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // offset in the upper 32 bits, size in the lower 32 bits
            val packedSize = (size.toRawBits().toLong() and 0xffffffffL) or (offset.toRawBits().toLong() shl 32)
            val drawBullet = BulletDrawer(this, packedSize, dir, c, p, marginX, hps)

            // Apply the span's alpha only while the bullet is drawn
            var previousAlpha: Int? = null
            // A NaN alpha keeps the paint's own alpha; for example, 0.5 gives round(127.5), which
            // is 128.
            if (!alpha.isNaN()) {
                previousAlpha = p.alpha
                val alphaFinal = round(alpha * 255f).toInt()
                p.alpha = alphaFinal
            }
            drawBullet.invoke()
            if (previousAlpha != null) {
                p.alpha = previousAlpha
            }
            // The style is reset so that the following text is not drawn with this span's fill or
            // stroke mode.
            p.style = originalStyle
            return
        }
    }
}
