/*
 * Callback that hands each delivered bitmap to the static w31.a, together with the source and sink
 * fixed at construction.
 */
package app.callbacks;

import android.graphics.Bitmap;

import yads.s31;
import yads.t31;
import yads.w31;

public final class BitmapCallback implements s31 {

    public final t31 source;

    public final w31 sink;

    public BitmapCallback(t31 source, w31 sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void a(Bitmap bitmap) {
        w31.a(this.source, this.sink, bitmap);
    }


}
