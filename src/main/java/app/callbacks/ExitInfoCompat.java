/*
 * Static helpers for two platform APIs: one reads an exit record's reason code, the other clears a
 * system-bar appearance flag.
 */
package app.callbacks;

import android.app.ApplicationExitInfo;
import android.view.WindowInsetsController;

public final class ExitInfoCompat {
    public static void logExitReason(ApplicationExitInfo exitInfo) {
        int reason = exitInfo.getReason();
    }

  public static void setLightSystemBars(final WindowInsetsController windowInsetsController) {
    // Passing 0 as the value with the light-navigation-bar mask clears only that bit and leaves
    // other appearance bits unchanged.
    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
