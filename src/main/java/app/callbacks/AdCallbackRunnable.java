/*
 * Packs one of six deferred calls into a Runnable. The constructor stores a selector, a receiver
 * and one argument, and run() casts the receiver and argument to the types that branch expects and
 * forwards them. A mismatched receiver or argument surfaces only as a ClassCastException when
 * run() executes.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.vungle.ads.internal.load.f_2$a;

import io.appmetrica.analytics.idsync.impl.p_2;
import io.appmetrica.analytics.impl.dd_2;

import java.util.ArrayList;

import yads.co0;
import yads.zn0;

public final class AdCallbackRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public AdCallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kinds 0 to 4 are matched; 5, any larger value and any negative value all reach the
        // dd_2 branch.
        switch (kind) {
            case 0:
                ((zn0) target).a((co0) argument);
                break;
            case 1:
                p_2.a((io.appmetrica.analytics.idsync.impl.y_2) target, (p_2) argument);
                break;
            case 2:
                MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) target, (Long) argument);
                break;
            case 3:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) target, (com.applovin.impl.sdk.ad.b_2) argument);
                break;
            case 4:
                f_2$a.a((com.vungle.ads.internal.load.f_2) target, (Throwable) argument);
                break;
            default:
                dd_2.a((dd_2) target, (ArrayList) argument);
                break;
        }
    }
}
