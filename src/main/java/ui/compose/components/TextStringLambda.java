/*
 * Captured call to StyledTextKt.StyledText for String text: the constructor keeps the text and
 * styling arguments, and invoke replays the call with the given Composer and flags from
 * ChangedFlags.updateChangedFlags(1).
 */
package ui.compose.components;

import Dd.Unit;

import K0.TextStyle;

import N0.FontFamily;
import N0.FontFamily2;

import Sd.DialogFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import I0.ChangedFlags;

public final class TextStringLambda implements DialogFunction {

    public final String text;

    public final Modifier modifier;

    public final TextStyle style;

    public final int textAlign;

    public final long color;

    public final long fontSize;

    public final long letterSpacing;

    public final FontFamily fontFamily;

    public final long lineHeight;

    public final FontFamily2 secondaryFontFamily;

    public final int overflow;

    public final int maxLines;

    public final int minLines;

    /**
     * Unlike TextOverloadLambda, letterSpacing comes before fontFamily here, matching StyledText;
     * the long values color, fontSize, letterSpacing and lineHeight would still compile if
     * swapped, so this order must match the call. The changed value is not stored.
     */
    public TextStringLambda(String str, Modifier modifier, TextStyle textStyle, int textAlign, long color, long fontSize, long letterSpacing, FontFamily fontFamily, long lineHeight, FontFamily2 fontFamily2, int overflow, int maxLines, int minLines, int changed) {
        this.text = str;
        this.modifier = modifier;
        this.style = textStyle;
        this.textAlign = textAlign;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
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
        // The incoming Integer is only checked for null through getClass; its bits are not passed
        // on.
        StyledTextKt.StyledText(this.text, this.modifier, this.style, this.textAlign, this.color, this.fontSize, this.letterSpacing, this.fontFamily, this.lineHeight, this.secondaryFontFamily, this.overflow, this.maxLines, this.minLines, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
