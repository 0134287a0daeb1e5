/*
 * Deferred call on the stored target, chosen by kind: 0 runs wz1.c, 1 runs a2_2.C, and any other
 * value, such as 2 or 7, runs l4_2.i.
 */
package app.callbacks;

import yads.wz1;

public final class CompositeRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public CompositeRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        wz1.c((wz1) this.field);
        return;
      case 1:
        com.applovin.impl.a2_2.C((com.applovin.impl.a2_2) this.field);
        return;
      default:
        com.applovin.impl.l4_2.i((com.applovin.impl.l4_2) this.field);
    }
  }
}
