/*
 * Wraps the platform ScrollCaptureTarget constructor in a static method, passing the compose view,
 * rectangle, point and callback through unchanged.
 */
package app.callbacks;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollCaptureFactory {

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect rect, Point point, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, rect, point, callback);
    }
}
