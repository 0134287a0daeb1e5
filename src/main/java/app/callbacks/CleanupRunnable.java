/*
 * Deferred call on the stored target: kind 0 runs wz1.a on it, and any other kind runs the static
 * l4_2.s on it.
 */
package app.callbacks;

import yads.wz1;

public final class CleanupRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public CleanupRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        wz1.a((wz1) this.field);
        return;
      default:
        com.applovin.impl.l4_2.s((com.applovin.impl.l4_2) this.field);
    }
  }
}
