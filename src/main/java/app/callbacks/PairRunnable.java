/*
 * Binds a target and an argument to one of two static calls: kind 0 passes a v22 to v02.a, and
 * every other kind passes a ProductInfo to j_2.a. run() performs the casts, so a mismatched pair
 * fails only when it executes.
 */
package app.callbacks;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

import yads.v02;
import yads.v22;

public final class PairRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public PairRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v02.a((v02) target, (v22) argument);
                break;
            default:
                io.appmetrica.analytics.billing.impl.j_2.a((io.appmetrica.analytics.billing.impl.j_2) target,
                        (ProductInfo) argument);
                break;
        }
    }
}
