/*
 * Runnable that makes one of three deferred calls chosen by kind, casting the target and argument
 * to the types that call expects.
 */
package app.callbacks;

import android.webkit.WebView;

import com.applovin.impl.l8_2;

import yads.cl;
import yads.g9_2;
import yads.ps;

public final class DeferredTaskE implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTaskE(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 passes the stored Exception to d on the cl target. Kind 1 and all other kinds
            // pass the target and argument to static helpers.
            case 0:
                ((cl) this.target).d((Exception) this.argument);
                break;
            case 1:
                ps.a((ps) this.target, (g9_2) this.argument);
                break;
            default:
                l8_2.e((l8_2) this.target, (WebView) this.argument);
                break;
        }
    }
}
