/*
 * Bundles several callbacks and keeps only kind as state. They build an xq from a Bundle through
 * i73.a, pass objects to ms2.a, and decode bytes into a Bitmap. They also read JSON through
 * t8.a_2.a and accept Longs that are zero or more.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.JsonReader;

import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;

import m2.c_2;

import yads.i73;
import yads.iz;
import yads.ks2;
import yads.ms2;
import yads.wq;
import yads.xq;

public final class ImageDecoder implements wq, iz, ValueValidator, t8.a_2.a_3 {
    public final int kind;

    public ImageDecoder(int i) {
        this.kind = i;
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return i73.a(bundle);
    }

    @Override
    public void accept(Object obj) {
        ms2.a((ks2) obj);
    }

    /**
     * Both failure types from c_2.a are rethrown as v2.d_2, so callers handle one checked
     * exception. The g2.u_2 case adds the array length and the given length i to the message, for
     * example data.length = 40, input length = 32.
     */
    public Bitmap decodeBitmap(int i, byte[] bArr) throws v2.d_2 {
        try {
            return c_2.a(i, bArr);
        } catch (g2.u_2 e) {
            throw new v2.d_2("Could not decode image data with BitmapFactory. (data.length = " + bArr.length + ", input length = " + i + ")", e);
        } catch (IOException e) {
            throw new v2.d_2(e);
        }
    }

    @Override
    public Object a(JsonReader jsonReader) {
        return t8.a_2.a(jsonReader);
    }

    @Override
    public boolean isValid(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Long argument throws
        // ClassCastException.
        Long value = (Long) obj;
        switch (this.kind) {
            case 2:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }
}
