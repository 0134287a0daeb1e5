/*
 * Continuation state for the suspending HttpParserKt.parseHeaders. Its fields keep the channel,
 * headers, builder and state across a suspension. invokeSuspend stores the resumed result, flags
 * label and calls parseHeaders again with this object.
 */
package app.http.parser;

import io.ktor.http.cio.HttpParserKt;
import io.ktor.utils.io.f_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.ktor.http.cio.HttpParserKt",
   f = "HttpParser.kt",
   l = {122},
   m = "parseHeaders"
)
public final class ParseHeadersContinuation extends ContinuationImpl {
   public f_2 channel;
   public bd.c_2 headers;
   public bd.f_2 builder;
   public ad.b_2 state;
   public Object result;
   public int label;

   // always throws
   public ParseHeadersContinuation() {
      if (true) {
         throw null;
      }
      super(null);
   }

   public ParseHeadersContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // The arguments are null because resumption passes this continuation, whose fields and label
      // hold what the call needs.
      return HttpParserKt.parseHeaders(null, null, null, this);
   }
}
