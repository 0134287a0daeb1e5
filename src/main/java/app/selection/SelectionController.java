/*
 * Contract for an object that tracks a text selection. It exposes layout results keyed by long,
 * the last position, the text layout state and whether it is active, and it reacts to drags,
 * updates, clearing and disposal.
 */
package app.selection;

public interface SelectionController {
  void clearSelection();

  void dispose();

  long getLastPosition();

  collection.LongMap<Selectable> getLayoutResult();

  TextLayoutState getTextLayoutState();

  boolean isActive();

  void onDragEnd();

  void onDragStart();

  void updateSelection();
}
