/*
 * Adapter whose methods each forward to a different helper using the stored object; only invoke
 * looks at kind, choosing kb0.e for 0 and zn0.b otherwise.
 */
package app.callbacks;

import android.content.Context;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import j8.v_2;

import java.util.concurrent.Executor;

import yads.af_2;
import yads.ce2;
import yads.kb0;
import yads.me2;
import yads.mf1;
import yads.ye_2;
import yads.zn0;

public final class ComponentFactory
    implements mf1, j8.e_2, com.applovin.impl.s4_2.b_2, t.a_2 {
  public final Object field;
  public final int kind;

  public ComponentFactory(Object delegate, int kind) {
    this.kind = kind;
    this.field = delegate;
  }

  /**
   * Builds an H8.e_2 from container lookups, taking the Executor registered under the qualified
   * key held in field, so field must be a j8.v_2 on this path.
   */
  @Override public Object b(j8.w_2 container) {
    return new H8.e_2(
        container.a(Context.class),
        container.a(c8.e_2.class).d(),
        container.c(v_2.a(H8.f_2.class)),
        container.f(T8.g_2.class),
        (Executor) container.b((v_2) this.field));
  }

  @Override public Object apply(Object arg) {
    return AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) this.field, (com.applovin.impl.h5_2) arg);
  }

  @Override public void a(boolean success, Object first, Object second) {
    com.applovin.impl.s4_2.b((com.applovin.impl.s4_2.a_2) this.field, success, first, second);
  }

  @Override public void invoke(Object arg) {
    switch (this.kind) {
      case 0:
        kb0.e((ye_2) this.field, (af_2) arg);
        return;
      default:
        zn0.b((ce2) this.field, (me2) arg);
    }
  }
}
