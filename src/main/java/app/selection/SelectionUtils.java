/*
 * Holds a shared defaults map and answers whether a selection controller's layout results contain
 * a given long key.
 */
package app.selection;

import composition.VariableMap;

import app.compose.DefaultsSupplier;

public final class SelectionUtils {
  public static final VariableMap defaultsCache = new VariableMap(new DefaultsSupplier(1));

  /**
   * Returns false when the controller is null or its layout result is null; otherwise it returns
   * whether the map has key j. For example, a null controller gives false without any lookup.
   */
  public static final boolean containsPosition(SelectionController selectionController, long j) {
    collection.LongMap<Selectable> layoutResult;
    if (selectionController != null) {
      layoutResult = selectionController.getLayoutResult();
    } else {
      layoutResult = null;
    }
    if (layoutResult != null) {
      return layoutResult.containsKey(j);
    }
    return false;
  }
}
