/*
 * Runs one of three actions by kind: looks up a view in the splash activity, reads the package
 * info of the app's own package, or adds a lifecycle observer and returns Unit. Any exception,
 * including the checked one getPackageInfo can throw, leaves invoke unwrapped through sneakyThrow.
 */
package app.splash;

import android.os.Build;

import appinfo.AppInfoSource;
import appinfo.PackageFlags;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import functions.ValueProvider;

import lang.Unit;

import lifecycle.ComponentLifecycleObserver;
import lifecycle.LifecycleComponent;

import reflection.KProperty;

public final class SplashTask implements ValueProvider {
    public final int kind;
    public final Object this$0;

    public SplashTask(Object obj, int kind) {
        this.kind = kind;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    KProperty<Object>[] kPropertyArr = PHSplashActivity.h;
                    return ((PHSplashActivity) this.this$0).findViewById(2131362858);
                case 1:
                    // From API 33 on, the flags come from PackageFlags.infoFlags(); older levels
                    // pass the int flags directly.
                    int sdkInt = Build.VERSION.SDK_INT;
                    AppInfoSource source = (AppInfoSource) this.this$0;
                    // 4100 requests the services and permissions of the package.
                    return sdkInt >= 33
                            ? source.context.getPackageManager().getPackageInfo(source.context.getPackageName(), PackageFlags.infoFlags())
                            : source.context.getPackageManager().getPackageInfo(source.context.getPackageName(), 4100);
                default:
                    LifecycleComponent component = (LifecycleComponent) this.this$0;
                    // Each call registers a new observer instance on the component's lifecycle.
                    component.getLifecycle().addObserver(new ComponentLifecycleObserver(component));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
