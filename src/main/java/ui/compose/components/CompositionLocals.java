/*
 * Two VariableMap values created once in the static initializer, one seeded by ColorProvider and
 * one by a type-0 DefaultValueProvider.
 */
package ui.compose.components;

import Q.VariableMap;

public final class CompositionLocals {

    public static final VariableMap LocalColor;
    public static final VariableMap LocalDefaultValue;

    static {
        ColorProvider colorProvider = ColorProvider.INSTANCE;
        LocalColor = new VariableMap(colorProvider);
        LocalDefaultValue = new VariableMap(new DefaultValueProvider(0));
    }
}
