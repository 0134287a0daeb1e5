/*
 * Continuation state for MultipartKt.parsePartHeadersImpl. It keeps the headers under construction
 * across one suspension point. invokeSuspend records the resumed value, flags label and calls the
 * function again with this object.
 */
package app.http.parser;

import io.ktor.http.cio.MultipartKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.ktor.http.cio.MultipartKt",
   f = "Multipart.kt",
   l = {114},
   m = "parsePartHeadersImpl"
)
public final class ParsePartHeadersContinuation extends ContinuationImpl {
   public bd.c_2 headers;
   public int label;
   public Object result;

   // always throws
   public ParsePartHeadersContinuation() {
      if (true) {
         throw null;
      }
      super(null);
   }

   public ParsePartHeadersContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // The null argument is passed because the saved headers field and label carry the state.
      return MultipartKt.parsePartHeadersImpl(null, this);
   }
}
