/*
 * Continuation state for MultipartKt.skipIfFoundReadCount. It keeps the Bf.a_2 sequence across its
 * single suspension point. invokeSuspend stores the resumed value, flags label and calls the
 * function again with this continuation.
 */
package app.http.parser;

import io.ktor.http.cio.MultipartKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.ktor.http.cio.MultipartKt",
   f = "Multipart.kt",
   l = {144},
   m = "skipIfFoundReadCount"
)
public final class SkipIfFoundReadCountContinuation extends ContinuationImpl {
   public Bf.a_2 sequence;
   public int label;
   public Object result;

   // always throws
   public SkipIfFoundReadCountContinuation() {
      if (true) {
         throw null;
      }
      super(null);
   }

   public SkipIfFoundReadCountContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null on re-entry; the saved sequence field carries what is needed.
      return MultipartKt.skipIfFoundReadCount(null, null, this);
   }
}
