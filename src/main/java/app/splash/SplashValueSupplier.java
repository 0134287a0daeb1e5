/*
 * Returns a value by kind: a ProgressBar from the splash activity, a wrapped provider's number
 * scaled by 1000, or a one-element list holding a Pair.
 */
package app.splash;

import android.widget.ProgressBar;

import collections.ListFactory;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import functions.ValueProvider;

import lang.Pair;

public final class SplashValueSupplier implements ValueProvider {
    public final int kind;
    public final Object this$0;

    public SplashValueSupplier(Object obj, int kind) {
        this.kind = kind;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ProgressBar) ((PHSplashActivity) this.this$0).findViewById(2131362795);
            case 1:
                // longValue truncates before scaling: 3 gives 3000, and a Double 2.5 gives 2000,
                // not 2500.
                return Long.valueOf(((Number) ((ValueProvider) this.this$0).invoke()).longValue() * 1000);
            default:
                return ListFactory.single((Pair) this.this$0);
        }
    }
}
