/*
 * Shared supplier whose invoke builds a new Color2 set to Color2.DEFAULT_VALUE on every call.
 */
package ui.compose.components;

import Sd.ValueProvider;

import ui.graphics.android.Color2;

public final class ColorProvider implements ValueProvider {
    public static final ColorProvider INSTANCE = new ColorProvider();

    @Override
    public final Object invoke() {
        return new Color2(Color2.DEFAULT_VALUE);
    }
}
