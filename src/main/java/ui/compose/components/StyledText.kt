/*
 * Offers two text composables, one for plain strings and one for annotated strings, and both
 * render BasicText without soft wrapping. Each builds its style through mergeThemed, which takes
 * every styling value from the explicit argument first and from the receiver style second. Color
 * can also fall back to LocalContentColor, so text placed under a provider such as
 * BorderedButton's content takes the provided color.
 */
package ui.compose.components

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color,
    fontFamily: FontFamily? = style.fontFamily,
    minLines: Int = 1,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // softWrap is fixed to false, so lines break only at explicit newlines, and an overlong line
    // is handled by overflow instead of wrapping.
    BasicText(
        text = text,
        modifier = modifier,
        style = style.mergeThemed(
            textAlign,
            fontSize,
            color,
            fontWeight,
            fontFamily,
            lineHeight,
            letterSpacing
        ),
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines
    )
}

@Composable
fun StyledAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color,
    lineHeight: TextUnit,
    fontFamily: FontFamily? = style.fontFamily,
    minLines: Int = 1,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // Takes the same styling path as StyledText, but with an AnnotatedString, so spans inside the
    // text still apply over the merged style.
    BasicText(
        text = text,
        modifier = modifier,
        style = style.mergeThemed(
            textAlign,
            fontSize,
            color,
            fontWeight,
            fontFamily,
            lineHeight,
            letterSpacing
        ),
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Must run in composition because it reads LocalContentColor.current. An unspecified value falls
 * through to the next source, and if every source is unspecified the result stays unspecified. For
 * example, color = Unspecified under a provider of Color.White yields White even when this style
 * holds Black, because the content color ranks above the style's own color.
 */
@Composable
fun TextStyle.mergeThemed(
    textAlign: TextAlign,
    fontSize: TextUnit,
    color: Color,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
): TextStyle {
    // 1) Determine the color: user param > current content color > style
    val finalColor = sequenceOf(color, LocalContentColor.current, this.color)
        .firstOrNull { it != Color.Unspecified } ?: Color.Unspecified

    // 2) Determine the fontSize: user param > style
    val finalSize = sequenceOf(fontSize, this.fontSize)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

    // 3) Determine the text alignment: user param > style
    val finalAlign = sequenceOf(textAlign, this.textAlign)
        .firstOrNull { it != TextAlign.Unspecified } ?: TextAlign.Unspecified

    // 4) Determine the line height: user param > style
    val finalLineHeight = sequenceOf(lineHeight, this.lineHeight)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

    // 5) Determine the letter spacing: user param > style
    val finalLetterSpacing = sequenceOf(letterSpacing, this.letterSpacing)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

    // fontWeight and fontFamily are passed through with no fallback. Their defaults in the two
    // composables take the style's values, so an explicitly passed null replaces the style's value
    // with null.
    return copy(
        color = finalColor,
        fontSize = finalSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = finalLetterSpacing,
        textAlign = finalAlign,
        lineHeight = finalLineHeight
    )
}
