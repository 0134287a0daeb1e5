/*
 * Holds the paused state of a suspending touchSelection call: the pointer scope, the starting
 * pointer change, the drag observer, the last resumed value and a resume label. Resuming stores
 * the value and calls ContextWrapper.touchSelection again with this object.
 */
package app.selection;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

import pointer.PointerChange;

import textinput.DragObserver;

@DebugMetadata(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt", f = "SelectionGestures.kt", l = {126, 130}, m = "touchSelection")
public final class TouchSelectionContinuation extends BaseContinuation {
  public pointer.PointerScope pointerInput;
  public PointerChange startPosition;
  public DragObserver selectionManager;
  public Object result;
  // Resume point inside touchSelection. invokeSuspend sets its top bit before calling back in.
  public int label;

  // this constructor always fails
  public TouchSelectionContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // flags the call as a resumption of this continuation
    this.label |= 0x80000000;
    // Calls touchSelection again with this continuation, so it can continue from the point
    // recorded in label.
    return ContextWrapper.touchSelection(null, null, null, this);
  }

  public TouchSelectionContinuation(continuations.Continuation2 continuation2) {
    super(continuation2);
  }
}
