/*
 * Runs one of two view updates chosen by kind. Kind 0 hands the view as tc1 and the payload as
 * g9_2 to tc1.b. Every other kind sets a Bitmap payload through ImageViewUtils.b.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import yads.g9_2;
import yads.tc1;

/** Callback with view ref. */
public final class ImageLoadRunnable implements Runnable {
    public final View view;
    public final Object payload;
    public final int kind;
    public ImageLoadRunnable(View view, int kind, Object payload) {
        this.kind = kind;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                tc1.b((tc1) view, (g9_2) payload);
                return;
            }
            default: {
                // Here the view must be an ImageView and the payload a Bitmap, or the casts throw
                // ClassCastException.
                ImageViewUtils.b((ImageView) view, (Bitmap) payload);
                return;
            }
        }
    }
}
