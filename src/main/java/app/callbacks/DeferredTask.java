/*
 * Runnable that performs one of two deferred calls chosen by kind. Kind 0 calls d on the cj3
 * target with the pa0 argument, and any other kind passes a WebView and a string to o8_2.d.
 */
package app.callbacks;

import android.webkit.WebView;

import com.applovin.impl.o8_2;

import yads.cj3;
import yads.pa0;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((cj3) this.target).d((pa0) this.argument);
                break;
            default:
                o8_2.d((WebView) this.target, (String) this.argument);
                break;
        }
    }


}
