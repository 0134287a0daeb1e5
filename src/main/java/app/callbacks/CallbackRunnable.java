/*
 * Deferred callback: kind 0 passes the stored jd1 to sk2.a along with its sk2 target, and any
 * other kind hands the stored MaxAd to the fullscreen ad's b_2.e.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;

import yads.jd1;
import yads.sk2;

public final class CallbackRunnable implements Runnable {
  public final Object field;
  public final Object field_ad;
  public final int kind;

  public CallbackRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.field = target;
    this.field_ad = value;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        sk2.a((sk2) this.field, (jd1) this.field_ad);
        return;
      default:
        MaxFullscreenAdImpl.b_2.e((MaxFullscreenAdImpl.b_2) this.field, (MaxAd) this.field_ad);
    }
  }
}
