/*
 * Holds the paused state of a suspending writeTo call: the output stream being written, the last
 * value it was resumed with, and a label marking where to continue. Resuming stores the value and
 * calls RequestWriter.writeTo again with this object.
 */
package app.net.ktor;

import continuations.Continuation2;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

import java.io.IOException;
import java.io.OutputStream;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidClientEngineKt", f = "AndroidClientEngine.kt", l = {122, 130, 136}, m = "writeTo")
public final class AndroidClientEngineWriteToContinuation extends BaseContinuation {
  public OutputStream outputStream;
  public Object result;
  // Resume point inside writeTo. invokeSuspend sets its top bit before calling back in.
  public int label;

  // this constructor always fails
  public AndroidClientEngineWriteToContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws IOException {
    this.result = obj;
    // flags the call as a resumption of this continuation
    this.label |= 0x80000000;
    // Calls writeTo again with this continuation, so it can continue from the point recorded in
    // label.
    return RequestWriter.writeTo(null, null, null, this);
  }

  // Hands the caller's continuation to the base class, which links this state to it.
  public AndroidClientEngineWriteToContinuation(Continuation2 continuation2) {
    super(continuation2);
  }
}
