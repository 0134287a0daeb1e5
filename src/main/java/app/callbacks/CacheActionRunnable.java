/*
 * Runs one of two no-argument actions on a stored target: kind 0 calls d on it as kb0, and any
 * other kind passes it to c6_2.e. The constructor takes the target before the kind.
 */
package app.callbacks;

import com.applovin.impl.c6_2;

import yads.kb0;

/** Two-kind void runnable. */
public final class CacheActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public CacheActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((kb0) target).d();
                return;
            }
            default: {
                c6_2.e((c6_2) target);
                return;
            }
        }
    }
}
