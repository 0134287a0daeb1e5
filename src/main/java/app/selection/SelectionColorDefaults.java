/*
 * Holds the default selection colors, where the background is the handle color at 0.4 alpha. It
 * also holds a VariableMap whose supplier, kind 0, returns those same defaults.
 */
package app.selection;

import colors.ColorConversions;

import composition.VariableMap;

import ui.graphics.android.Color2;

public final class SelectionColorDefaults {
  public static final VariableMap lazyColorsHolder = new VariableMap(new DefaultValueSupplier(0));

  public static final SelectionColors defaultColors;

  static {
    long b = ColorConversions.fromLong(4282550004L);
    // The background reuses the converted handle color b with its alpha set to 0.4.
    defaultColors = new SelectionColors(b, Color2.copyWithAlpha(b, (float)0.4));
  }
}
