/*
 * Splash step whose start creates a SplashOverlay on the activity, installs it through its impl,
 * and keeps it for later use.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import splashscreen.SplashOverlay;

public class LoaderSplashStep extends ContextHolder {
    public SplashOverlay splashOverlay;

    public LoaderSplashStep(PHSplashActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        PHSplashActivity activity = this.activity;
        SplashOverlay overlay = new SplashOverlay(activity);
        overlay.impl.install();
        // splashOverlay stays null until start has run.
        this.splashOverlay = overlay;
    }
}
