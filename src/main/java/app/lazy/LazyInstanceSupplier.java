/*
 * Function0 singleton whose invoke returns SharedInstance.lazyInstance's value as a
 * SharedInstance. Reading LazyInstanceHost.INSTANCE first makes that class initialize beforehand.
 */
package app.lazy;

import app.shared.SharedInstance;

import kotlin.jvm.functions.Function0;

public final class LazyInstanceSupplier implements Function0 {
   public static final LazyInstanceSupplier INSTANCE = new LazyInstanceSupplier();

   @Override
   public final Object invoke() {
      LazyInstanceHost host = LazyInstanceHost.INSTANCE;
      return (SharedInstance)SharedInstance.lazyInstance.getValue();
   }
}
