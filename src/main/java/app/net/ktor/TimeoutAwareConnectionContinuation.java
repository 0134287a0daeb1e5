/*
 * Holds the paused state of a suspending timeoutAwareConnection call: the request config, a caught
 * Throwable, the last resumed value and a label marking where to continue. Resuming stores the
 * value and calls ConnectionUtils.timeoutAwareConnection again with this object.
 */
package app.net.ktor;

import client.RequestConfig;

import continuations.Continuation2;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidURLConnectionUtilsKt", f = "AndroidURLConnectionUtils.kt", l = 61, m = "timeoutAwareConnection")
public final class TimeoutAwareConnectionContinuation <T> extends BaseContinuation {
  public RequestConfig config;
  public Throwable cause;
  public Object result;
  /**
   * Resume point inside timeoutAwareConnection. invokeSuspend sets its top bit before calling back
   * in.
   */
  public int label;

  // this constructor always fails
  public TimeoutAwareConnectionContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // flags the call as a resumption of this continuation
    this.label |= 0x80000000;
    // Calls timeoutAwareConnection again with this continuation, so it can continue from the point
    // recorded in label.
    return ConnectionUtils.timeoutAwareConnection(null, null, null, this);
  }

  public TimeoutAwareConnectionContinuation(Continuation2 continuation2) {
    super(continuation2);
  }
}
