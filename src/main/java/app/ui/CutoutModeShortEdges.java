/*
 * Writes cutout mode value 1 into the given layout params in place.
 */
package app.ui;

import android.view.WindowManager;

public final class CutoutModeShortEdges {
    public static void applyShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
