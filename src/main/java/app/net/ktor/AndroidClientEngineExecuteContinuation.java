/*
 * Holds the paused state of an engine's execute call across its suspension points: the call
 * context, request data, intermediate result, request body and open HttpURLConnection. The label
 * field records where to resume. When resumed, invokeSuspend stores the incoming value and calls
 * execute again with this object.
 */
package app.net.ktor;

import call.CallContext;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

import java.net.HttpURLConnection;

import request.RequestData;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidClientEngine", f = "AndroidClientEngine.kt", l = {37, 81, 84}, m = "execute")
public final class AndroidClientEngineExecuteContinuation extends BaseContinuation {
  public final AndroidEngine engine;
  public CallContext callContext;
  public RequestData requestData;
  public Object requestResult;
  public Object requestBody;
  public HttpURLConnection connection;
  public Object result;
  // Resume point inside execute. invokeSuspend sets its top bit before calling back in.
  public int label;

  public AndroidClientEngineExecuteContinuation(AndroidEngine engine, BaseContinuation continuation) {
    super(continuation);
    this.engine = engine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // flags the call as a resumption of this continuation
    this.label |= 0x80000000;
    // Calls execute again with this continuation, so execute can continue from the point recorded
    // in label using the fields saved here.
    return this.engine.execute(null, this);
  }
}
