/*
 * Deferred call chosen by kind: 0 runs ob3.a, 1 runs wc2.a, 2 runs j4_2.b, and any other value
 * calls y(false) on a DashMediaSource target.
 */
package app.callbacks;

import androidx.media3.exoplayer.dash.DashMediaSource;

import yads.ob3;
import yads.wc2;

public final class MultiTaskRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public MultiTaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        ob3.a((ob3) this.field);
        return;
      case 1:
        wc2.a((wc2) this.field);
        return;
      case 2:
        com.applovin.impl.j4_2.b((com.applovin.impl.j4_2) this.field);
        return;
      default:
        ((DashMediaSource) this.field).y(false);
    }
  }
}
