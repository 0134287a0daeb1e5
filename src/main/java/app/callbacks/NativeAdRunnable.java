/*
 * Deferred callback pairing a target with a value: kind 0 passes a yads.l4_2 to sk2.a, and any
 * other kind passes an AppLovinNativeAdImpl to nativeAd.b_2.e.
 */
package app.callbacks;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.sk2;

public final class NativeAdRunnable implements Runnable {
  public final Object field;
  public final Object field_ad;
  public final int kind;

  public NativeAdRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.field = target;
    this.field_ad = value;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        sk2.a((sk2) this.field, (yads.l4_2) this.field_ad);
        return;
      default:
        com.applovin.impl.sdk.nativeAd.b_2.e(
            (com.applovin.impl.sdk.nativeAd.b_2) this.field, (AppLovinNativeAdImpl) this.field_ad);
    }
  }
}
