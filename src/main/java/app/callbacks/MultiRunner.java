/*
 * Runs one of three two-object calls, chosen by the type code passed first to the constructor.
 * Type 0 pairs a uk2 with a dr2, type 1 pairs an f4_2 with a String, and any other type pairs a ui
 * f_2 with a WebView. A mismatched pair fails only when run() executes.
 */
package app.callbacks;

import android.webkit.WebView;

import com.applovin.impl.f4_2;

import yads.dr2;
import yads.uk2;

public final class MultiRunner implements Runnable {
    public final Object target;
    public final Object argument;
    public final int type;

    public MultiRunner(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                uk2.a((uk2) this.target, (dr2) this.argument);
                return;
            case 1:
                f4_2.b((f4_2) this.target, (String) this.argument);
                return;
            default:
                com.vungle.ads.internal.ui.f_2.g((com.vungle.ads.internal.ui.f_2) this.target, (WebView) this.argument);
                return;
        }
    }
}
