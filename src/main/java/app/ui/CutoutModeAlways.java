/*
 * Writes cutout mode value 3 into the given layout params in place.
 */
package app.ui;

import android.view.WindowManager;

public final class CutoutModeAlways {
    public static void applyAlwaysCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
