/*
 * Packs a target, an argument and a kind code into a Runnable so one call can run later. Kind 0
 * calls ts.a, kind 1 calls h_2.h with a Runnable, and any other kind calls f_2.a with a WebView.
 */
package app.callbacks;

import android.webkit.WebView;

import yads.g9_2;
import yads.ts;

public final class DeferredAction implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; a target or argument of the wrong type fails only when run casts
     * it.
     */
    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                com.applovin.impl.mediation.h_2.h((com.applovin.impl.mediation.h_2) this.target, (Runnable) this.argument);
                return;
            } else {
                com.vungle.ads.internal.ui.f_2.a((com.vungle.ads.internal.ui.f_2) this.target, (WebView) this.argument);
                return;
            }
        }
        ts.a((ts) this.target, (g9_2) this.argument);
    }
}
