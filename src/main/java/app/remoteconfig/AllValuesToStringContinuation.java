/*
 * Continuation state for RemoteConfig.allValuesToString, holding the owning config instance.
 * invokeSuspend saves the resumed value, flags label and calls allValuesToString on that same
 * instance with this object.
 */
package app.remoteconfig;

import com.telriro.premiumhelper.configuration.remoteconfig.RemoteConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.telriro.premiumhelper.configuration.remoteconfig.RemoteConfig",
   f = "RemoteConfig.kt",
   l = {142},
   m = "allValuesToString"
)
public final class AllValuesToStringContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final RemoteConfig remoteConfig;

   public AllValuesToStringContinuation(RemoteConfig remoteConfig, ContinuationImpl completion) {
      super(completion);
      this.remoteConfig = remoteConfig;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Calling through the stored instance lets the method continue on the object that started
      // it.
      return this.remoteConfig.allValuesToString(this);
   }
}
