package app.fonts

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.text.TextSpanStyle
import app.text.TypefaceLoader
import app.text.font.TextFontWeight
import app.text.font.TypefaceLookupResult
import app.text.platform.TypefaceTracker
import app.text.style.TypefaceSpan

/** Sets a [TypefaceSpan], resolved from the font attributes of a [TextSpanStyle], on a range of [spannable]. */
class TypefaceSpanApplier(
    val spannable: Spannable,
    val fontRepository: TypefaceLoader,
) : Function3<TextSpanStyle, Int, Int, Unit> {

    override fun invoke(textStyle: TextSpanStyle, start: Int, end: Int) {
        val fontFamily = textStyle.fontFamily
        // A missing weight falls back to Normal and a missing style to 0.
        val fontWeight = textStyle.fontWeight ?: TextFontWeight.Normal
        val fontStyle = textStyle.fontStyle?.value ?: 0
        // 65535 is used when the style sets no font synthesis
        val fontSynthesis = textStyle.fontSynthesis?.value ?: 65535

        val paragraph = fontRepository.paragraph
        val result = paragraph.fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
        // Fixed results are used as they are. Any other result is wrapped in a tracker that
        // replaces paragraph.resolvedTypefaces, so each call chains onto the trackers from earlier
        // calls.
        val typeface: Typeface = if (result !is TypefaceLookupResult.Fixed) {
            // Results that are not fixed are chained onto the tracked typefaces.
            val tracker = TypefaceTracker(result, paragraph.resolvedTypefaces)
            paragraph.resolvedTypefaces = tracker
            // The span takes the tracker's initial typeface as it stands at this call.
            tracker.initial as Typeface
        } else {
            result.value as Typeface
        }

        // Exclusive at both ends, so text typed at either edge of the range does not pick up this
        // typeface.
        spannable.setSpan(
            TypefaceSpan(typeface),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
