/*
 * Deferred delivery of the stored value: kind 0 calls so.a with a g9_2, and any other kind passes
 * a Y8.c_2 to a() on the Y8.f_2 target.
 */
package app.callbacks;

import Y8.c_2;

import yads.g9_2;
import yads.so;

public final class SignalRunnable implements Runnable {
  public final Object field;
  public final Object field_signal;
  public final int kind;

  public SignalRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.field = target;
    this.field_signal = value;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        so.a((so) this.field, (g9_2) this.field_signal);
        return;
      default:
        {
          c_2 signal = (c_2) this.field_signal;
          ((Y8.f_2) this.field).a(signal);
          return;
        }
    }
  }
}
