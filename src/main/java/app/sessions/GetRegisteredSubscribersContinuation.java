/*
 * Continuation state for FirebaseSessionsDependencies.getRegisteredSubscribers. The map, iterator,
 * current entry, holder, destination map and a spilled value keep a loop's progress across its
 * suspension point. invokeSuspend stores the result, flags label and re-enters the method on the
 * saved dependencies instance.
 */
package app.sessions;

import com.google.firebase.sessions.api.FirebaseSessionsDependencies;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies",
   f = "FirebaseSessionsDependencies.kt",
   l = {110},
   m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions"
)
public final class GetRegisteredSubscribersContinuation extends ContinuationImpl {
   public Map map;
   public Iterator iterator;
   public a9.d_2.a_2 current;
   public xf.a_2 holder;
   public Map destination;
   // Extra local value kept across suspension alongside the loop fields.
   public Object spilled;
   public int label;
   public Object result;
   public final FirebaseSessionsDependencies dependencies;

   public GetRegisteredSubscribersContinuation(FirebaseSessionsDependencies dependencies, ContinuationImpl completion) {
      super(completion);
      this.dependencies = dependencies;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.dependencies.getRegisteredSubscribers$com_google_firebase_firebase_sessions(this);
   }
}
