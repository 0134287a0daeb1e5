/*
 * Kind affects only isValid; the transition and extractor methods behave the same for every
 * instance.
 */
package app.callbacks;

import O3.l;

import com.yandex.div.internal.parser.ValueValidator;

import yads.cl2;
import yads.mq0;
import yads.rq0;

/** Valida valores Long según el tipo; también avisa cancelaciones de transición y crea extractores. */
public final class LongValueValidator implements rq0, l.g_2, ValueValidator {
  public final int kind;

  public LongValueValidator(int kind) {
    this.kind = kind;
  }

  @Override public void b(l.f_2 listener, l transition, boolean isReverse) {
    listener.onTransitionCancel(transition);
  }

  @Override public mq0[] createExtractors_3() {
    return cl2.a();
  }

  /**
   * Kind 2 demands a strictly positive value, so 0 fails there but passes for every other kind;
   * negative values fail for all kinds.
   */
  @Override public boolean isValid(Object arg) {
    long value = (Long) arg;
    switch (this.kind) {
      case 2:
        return value > 0L;
      default:
        return value >= 0L;
    }
  }
}
