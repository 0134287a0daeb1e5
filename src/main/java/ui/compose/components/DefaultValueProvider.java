/*
 * Value supplier whose result is chosen by a type code fixed at construction.
 */
package ui.compose.components;

import Dd.Unit;

import K0.TextStyle;

import Sd.ValueProvider;

public final class DefaultValueProvider implements ValueProvider {

    public final int type;

    public DefaultValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0, the code CompositionLocals uses, yields TextStyle.d; any other code yields
        // Unit.INSTANCE.
        switch (this.type) {
            case 0:
                return TextStyle.d;
            default:
                return Unit.INSTANCE;
        }
    }
}
