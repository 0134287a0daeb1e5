/*
 * Continuation state for MultipartKt.parsePartBodyImpl, whose suspension points are listed in
 * DebugMetadata. The state, channel, target and count fields survive between suspensions.
 * invokeSuspend records the result, flags label and re-enters parsePartBodyImpl.
 */
package app.http.parser;

import io.ktor.http.cio.MultipartKt;
import io.ktor.utils.io.f_2;
import io.ktor.utils.io.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.ktor.http.cio.MultipartKt",
   f = "Multipart.kt",
   l = {133, 134, 134, 137},
   m = "parsePartBodyImpl"
)
public final class ParsePartBodyContinuation extends ContinuationImpl {
   public Object state;
   public f_2 channel;
   public v_2 target;
   public long count;
   public int label;
   public Object result;

   // always throws
   public ParsePartBodyContinuation() {
      if (true) {
         throw null;
      }
      super(null);
   }

   public ParsePartBodyContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters with null arguments and 0L; the saved fields and label take their place.
      return MultipartKt.parsePartBodyImpl(null, null, null, null, 0L, this);
   }
}
