/*
 * For each pointer change, passes the position change as a drag delta to a drag observer and then
 * consumes the change, returning Unit.
 */
package app.selection;

import functions.MigrationsFactory;

import gestures.CoroutineUtils;

import lang.Unit;

import pointer.PointerChange;

import textinput.DragObserver;

public final class SelectionGestureHandler implements MigrationsFactory {
  public final DragObserver selectionManager;

  public SelectionGestureHandler(DragObserver dragObserver) {
    this.selectionManager = dragObserver;
  }

  @Override
  public final Object invoke(Object obj) {
    PointerChange pointerInputScope = (PointerChange) obj;
    long position = CoroutineUtils.positionChange(pointerInputScope, false);

    this.selectionManager.onDrag(position);

    // The change is consumed only after the observer has received the delta.
    pointerInputScope.consume();

    return Unit.INSTANCE;
  }
}
