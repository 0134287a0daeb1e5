/*
 * Holds the paused state of a suspending awaitDown call: the pointer scope, the last resumed value
 * and a label marking where to continue. Resuming stores the value and calls
 * ContextWrapper.awaitDown again with this object.
 */
package app.selection;

import continuations.Continuation2;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt", f = "SelectionGestures.kt", l = 432, m = "awaitDown")
public final class AwaitDownContinuation extends BaseContinuation {
  public pointer.PointerScope pointerInput;
  public Object result;
  /**
   * Resume point inside awaitDown. invokeSuspend sets its top bit before calling back in.
   */
  public int label;

  // this constructor always fails
  public AwaitDownContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // flags the call as a resumption of this continuation
    this.label |= 0x80000000;
    // Calls awaitDown again with this continuation, so it can continue from the point recorded in
    // label.
    return ContextWrapper.awaitDown(null, this);
  }

  public AwaitDownContinuation(Continuation2 continuation2) {
    super(continuation2);
  }
}
