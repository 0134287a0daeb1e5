/*
 * Deferred call chosen by kind: 0 runs wz1.b on the target, 1 calls b() on an a_2 target, and any
 * other value runs l4_2.p.
 */
package app.callbacks;

import yads.wz1;

public final class DispatchRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        wz1.b((wz1) this.field);
        return;
      case 1:
        ((com.applovin.impl.a_2) this.field).b();
        return;
      default:
        com.applovin.impl.l4_2.p((com.applovin.impl.l4_2) this.field);
    }
  }
}
