/*
 * Abstract base for a splash step: it keeps the activity it was built with and a mutable listener,
 * and subclasses define start and finish.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity$a;

public abstract class SplashStep {
    public final PHSplashActivity activity;
    public PHSplashActivity$a listener;

    public SplashStep(PHSplashActivity activity) {
        this.activity = activity;
    }

    public abstract void finish();

    public abstract void start();
}
