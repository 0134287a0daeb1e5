/*
 * Returns a value chosen by kind: kind 0 gives the shared default selection colors, and any other
 * kind gives a new empty ArrayList.
 */
package app.selection;

import functions.ValueProvider;

import java.util.ArrayList;

public final class DefaultValueSupplier implements ValueProvider {
  public final int kind;

  public DefaultValueSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return SelectionColorDefaults.defaultColors;
      // A new list is built on every call, so callers never share one.
      default: return new ArrayList();
    }
  }
}
