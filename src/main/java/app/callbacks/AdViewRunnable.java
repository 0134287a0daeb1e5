/*
 * Runs a deferred call on the stored target, chosen by kind: kind 0 calls a() on a dd0, and any
 * other kind passes a MaxAdViewImpl to its static k.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

import yads.dd0;

public final class AdViewRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public AdViewRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        ((dd0) this.field).a();
        return;
      default:
        MaxAdViewImpl.k((MaxAdViewImpl) this.field);
    }
  }
}
