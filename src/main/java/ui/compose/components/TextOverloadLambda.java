/*
 * Captured call to StyledTextKt.StyledAnnotatedText. The constructor stores the annotated text and
 * styling arguments, and invoke replays the call with the given Composer, so the text can be
 * composed again with unchanged inputs. TextStringLambda does the same for plain String text.
 */
package ui.compose.components;

import Dd.Unit;

import K0.AnnotatedString;
import K0.TextStyle;

import N0.FontFamily;
import N0.FontFamily2;

import Sd.DialogFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import I0.ChangedFlags;

public final class TextOverloadLambda implements DialogFunction {

    public final AnnotatedString text;

    public final Modifier modifier;

    public final TextStyle style;

    public final int textAlign;

    public final long color;

    public final long fontSize;

    public final FontFamily fontFamily;

    public final long letterSpacing;

    public final long lineHeight;

    public final FontFamily2 secondaryFontFamily;

    public final int overflow;

    public final int maxLines;

    public final int minLines;

    /**
     * Parameters follow the call order, with fontFamily before letterSpacing; color, fontSize,
     * letterSpacing and lineHeight are all long, so a swap among them would compile silently. The
     * trailing changed value is not kept.
     */
    public TextOverloadLambda(AnnotatedString annotatedString, Modifier modifier, TextStyle textStyle, int textAlign, long color, long fontSize, FontFamily fontFamily, long letterSpacing, long lineHeight, FontFamily2 fontFamily2, int overflow, int maxLines, int minLines, int changed) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = textStyle;
        this.textAlign = textAlign;
        this.color = color;
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.secondaryFontFamily = fontFamily2;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 is only dereferenced, so a null fails early; the changed flags come from
        // ChangedFlags with 1 rather than from obj2.
        StyledTextKt.StyledAnnotatedText(this.text, this.modifier, this.style, this.textAlign, this.color, this.fontSize, this.fontFamily, this.letterSpacing, this.lineHeight, this.secondaryFontFamily, this.overflow, this.maxLines, this.minLines, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
