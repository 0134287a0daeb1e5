/*
 * Runnable whose kind selects one of two calls. Kind 0 passes the second object, as a pa0, to cl.c
 * on the first. Any other kind passes the listener and an AppLovinAd to
 * AppLovinAdapterAdViewListener.a.
 */
package app.callbacks;

import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;

import yads.cl;
import yads.pa0;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Both objects must have the types their kind expects, otherwise the casts throw
        // ClassCastException when run executes.
        switch (this.kind) {
            case 0:
                ((cl) this.first).c((pa0) this.second);
                return;
            default:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.first, (AppLovinAd) this.second);
                return;
        }
    }
}
