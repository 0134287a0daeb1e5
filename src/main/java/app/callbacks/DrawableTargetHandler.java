/*
 * Wraps one target object that serves two roles. As t31 it passes each Drawable to tu0.a along
 * with the target. As Mapper it turns an h5_2 into the result of b_2.E for that target.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import functions.Mapper;

import yads.t31;
import yads.tu0;

public final class DrawableTargetHandler implements t31, Mapper {
  public final Object target;

  public DrawableTargetHandler(Object target) {
    this.target = target;
  }

    @Override // yads.t31
    public final void a(Drawable drawable) {
       tu0.a((tu0) this.target, drawable);
    }

    @Override // functions.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.E((com.applovin.impl.sdk.ad.b_2) this.target, (com.applovin.impl.h5_2) obj);
    }
}
