/*
 * Kind 0 passes the stored s61 to s61.a; any other kind calls t(true) on the stored L7.g_2 target.
 */
package app.callbacks;

import yads.s61;

public final class DeferredRunnable implements Runnable {
  public final Object field;
  public final int kind;

  public DeferredRunnable(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        s61.a((s61) this.field);
        return;
      default:
        ((L7.g_2) this.field).t(true);
        return;
    }
  }
}
