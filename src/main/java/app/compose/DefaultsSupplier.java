/*
 * Supplies a default value chosen by kind: 0 gives Defaults.EMPTY, 1 gives null, 2 gives a new
 * ArrayList, and any other kind gives EmptyLayoutEntry.INSTANCE.
 */
package app.compose;

import collections.Defaults;

import functions.ValueProvider;

import java.util.ArrayList;

import layout.EmptyLayoutEntry;

import locals.LocalHolder;

import ui.VariableMap;

public final class DefaultsSupplier implements ValueProvider {
    public final int kind;

    public DefaultsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VariableMap variableMap = MapValueUtils.valueCache;
                return Defaults.EMPTY;
            case 1:
                VariableMap variableMap2 = LocalHolder.local;
                return null;
            case 2:
                // A new list is built on every call, so two callers never share it.
                return new ArrayList();
            default:
                return EmptyLayoutEntry.INSTANCE;
        }
    }
}
