/*
 * Applies a DrawStyle to the TextPaint of the text it covers. Fill paints the glyphs solid, while
 * Stroke outlines them with the style's width and miter, butt caps, miter joins and no path
 * effect. Any other style throws.
 */
package textspan

class PaintStyleSpan(
    val style: drawing.DrawStyle,
) : android.text.style.CharacterStyle(), android.text.style.UpdateAppearance {

    override fun updateDrawState(p: android.text.TextPaint?) {
        if (p == null) return
        when (style) {
            paintstyle.Fill -> {
                p.style = android.graphics.Paint.Style.FILL
            }
            is paintstyle.Stroke -> {
                p.style = android.graphics.Paint.Style.STROKE
                p.strokeWidth = style.width
                p.strokeMiter = style.miter
                p.strokeJoin = android.graphics.Paint.Join.MITER
                p.strokeCap = android.graphics.Paint.Cap.BUTT
                p.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
