/*
 * Wraps one of three two-argument callbacks as a Runnable: kind 0 passes an l4_2 to v02.a, kind 1
 * passes a MaxErrorImpl to f6_2.e, and any other kind passes a String to t2_2.K.
 */
package app.callbacks;

import com.applovin.impl.f6_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MaxErrorImpl;

import yads.v02;

public final class ErrorRunnable2 implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ErrorRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched explicitly; any other kind, negative ones included, reaches the
        // default branch.
        switch (kind) {
            case 0:
                v02.a((v02) target, (yads.l4_2) argument);
                break;
            case 1:
                f6_2.e((f6_2) target, (MaxErrorImpl) argument);
                break;
            default:
                com.applovin.impl.t2_2.K((l2_2) target, (String) argument);
                break;
        }
    }
}
