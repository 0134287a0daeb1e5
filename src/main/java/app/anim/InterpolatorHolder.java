/*
 * Single public static Interpolator slot, null until some caller assigns it.
 */
package app.anim;

import android.view.animation.Interpolator;

public final class InterpolatorHolder {
    public static Interpolator sharedInterpolator;
}
