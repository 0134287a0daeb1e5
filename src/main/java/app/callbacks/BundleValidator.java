/*
 * Reads xq values from bundles, validates numbers and forwards callbacks, with kind choosing the
 * branch where behavior differs; methods that ignore kind act the same for every instance.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzic;
import com.yandex.div.internal.parser.ValueValidator;

import j2.l;

import yads.d6_2;
import yads.iz;
import yads.ok0;
import yads.r63;
import yads.wq;
import yads.xq;

public final class BundleValidator
    implements wq, iz, l.a_2, ValueValidator {
  public final int kind;

  public BundleValidator(int kind) {
    this.kind = kind;
  }

  /**
   * Appends after whatever the builder already holds and returns its whole contents, e.g. a
   * builder holding "x" with 12 and "ab" gives "x12ab".
   */
  public static String appendTimestamped(StringBuilder builder, long timestamp, String message) {
    builder.append(timestamp);
    builder.append(message);
    return builder.toString();
  }

  public static void logMessage(zzic service, String message) {
    service.zzaV().zzb().zza(message);
  }

  @Override public xq fromBundle_2(Bundle bundle) {
    switch (this.kind) {
      case 0:
        return d6_2.a(bundle);
      default:
        return r63.a(bundle);
    }
  }

  @Override public boolean isValid(Object arg) {
    switch (this.kind) {
      // Kind 6 takes a Double in the closed range 0 to 1, so 1.0 passes and 1.5 fails; every other
      // kind needs a Long above zero, so 0 fails.
      case 6:
        double fraction = (Double) arg;
        return fraction >= 0.0d && fraction <= 1.0d;
      default:
        long value = (Long) arg;
        return value > 0;
    }
  }

  @Override public void accept(Object arg) {
    ((ok0) arg).c();
  }

  @Override public void invoke(Object arg) {
    q2.b_2 listener = (q2.b_2) arg;
    listener.getClass();
  }

  public BundleValidator(q2.b_2.a_2 source, p2.f_2 value) {
    this.kind = 5;
  }
}
