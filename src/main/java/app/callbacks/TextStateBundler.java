/*
 * Serializes an i2.a_2 into a Bundle in apply, reads xq values from bundles, and validates Long
 * values; kind affects only isValid.
 */
package app.callbacks;

import Ed.q_2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import com.yandex.div.internal.parser.ValueValidator;

import i2.c_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import yads.o20;
import yads.wq;
import yads.xq;

public final class TextStateBundler implements wq, V7.e_2, Y6.r_2.a_2, ValueValidator {
  public final int kind;

  public TextStateBundler(int kind) {
    this.kind = kind;
  }

  @Override public Object apply(Object arg) {
    i2.a_2 object = (i2.a_2) arg;
    Bundle bundle = new Bundle();

    CharSequence text = object.a;
    if (text != null) {
      bundle.putCharSequence(i2.a_2.r, text);
      // Only Spanned text carries spans, so plain text is stored without a span list.
      if (text instanceof Spanned) {
        Spanned spanned = (Spanned) text;
        String ignored = c_2.a;
        ArrayList list = new ArrayList();
        // Each span type gets its own tag, 1, 2 or 3, in the c_2.a call, and only the first two
        // types carry an extras bundle; every scan covers the whole text.
        for (i2.e_2 item : spanned.getSpans(0, spanned.length(), i2.e_2.class)) {
          Bundle spanBundle = new Bundle();
          spanBundle.putString(i2.e_2.c, item.a);
          spanBundle.putInt(i2.e_2.d, item.b);
          list.add(c_2.a(spanned, item, 1, spanBundle));
        }
        for (i2.f_2 item2 : spanned.getSpans(0, spanned.length(), i2.f_2.class)) {
          Bundle spanBundle2 = new Bundle();
          spanBundle2.putInt(i2.f_2.d, item2.a);
          spanBundle2.putInt(i2.f_2.e, item2.b);
          spanBundle2.putInt(i2.f_2.f, item2.c);
          list.add(c_2.a(spanned, item2, 2, spanBundle2));
        }
        for (i2.d_2 item3 : spanned.getSpans(0, spanned.length(), i2.d_2.class)) {
          list.add(c_2.a(spanned, item3, 3, null));
        }
        // The span list key is left out entirely when none of the three span types was found.
        if (!list.isEmpty()) {
          bundle.putParcelableArrayList(i2.a_2.s, list);
        }
      }
    }
    // These fields are written on every call, so null b or c values are stored as null entries.
    bundle.putSerializable(i2.a_2.t, object.b);
    bundle.putSerializable(i2.a_2.u, object.c);
    bundle.putFloat(i2.a_2.x, object.e);
    bundle.putInt(i2.a_2.y, object.f);
    bundle.putInt(i2.a_2.z, object.g);
    bundle.putFloat(i2.a_2.A, object.h);
    bundle.putInt(i2.a_2.B, object.i);
    bundle.putInt(i2.a_2.C, object.n);
    bundle.putFloat(i2.a_2.D, object.o);
    bundle.putFloat(i2.a_2.E, object.j);
    bundle.putFloat(i2.a_2.F, object.k);
    bundle.putBoolean(i2.a_2.H, object.l);
    bundle.putInt(i2.a_2.G, object.m);
    bundle.putInt(i2.a_2.I, object.p);
    bundle.putFloat(i2.a_2.J, object.q);
    Bitmap bitmap = object.d;
    // A missing bitmap leaves its key absent; otherwise it is stored as PNG bytes, a lossless
    // format for which the quality argument 0 has no effect.
    if (bitmap != null) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      q_2.k(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
      bundle.putByteArray(i2.a_2.w, byteArrayOutputStream.toByteArray());
    }
    return bundle;
  }

  @Override public xq fromBundle_2(Bundle bundle) {
    return o20.a(bundle);
  }

  @Override public void invoke(Object arg) {
    h6.b_2 listener = (h6.b_2) arg;
    listener.getClass();
  }

  @Override public boolean isValid(Object arg) {
    long value = (Long) arg;
    switch (this.kind) {
      // Kind 3 accepts zero and above; other kinds, including the 2 set by the second constructor,
      // need a value above zero.
      case 3:
        return value >= 0L;
      default:
        return value > 0L;
    }
  }

  public TextStateBundler(h6.b_2.a_2 source, Exception error) {
    this.kind = 2;
  }
}
