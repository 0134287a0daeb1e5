/*
 * Deferred callback: kind 0 passes the stored View to d02.a along with its d02 target, and any
 * other kind passes the stored AppLovinAd to adview.a_2.p.
 */
package app.callbacks;

import android.view.View;

import com.applovin.sdk.AppLovinAd;

import yads.d02;

public final class ViewAdRunnable implements Runnable {
  public final Object field;
  public final Object field_ad;
  public final int kind;

  public ViewAdRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.field = target;
    this.field_ad = value;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        d02.a((d02) this.field, (View) this.field_ad);
        return;
      default:
        com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.field,
            (AppLovinAd) this.field_ad);
    }
  }
}
