/*
 * Defers one of three static calls until run() is invoked, chosen by kind: 0 and 1 pick fixed
 * calls, and every other value takes the last branch. The constructor only stores its arguments,
 * so type mismatches surface at run time.
 */
package app.callbacks;

import com.applovin.impl.sdk.k_2;

import yads.g9_2;
import yads.io_2;
import yads.n7_2;
import yads.vk2;

/** Tri-kind void runnable wrapper. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                io_2.a((io_2) target, (g9_2) payload);
                return;
            }
            case 1: {
                vk2.a((n7_2) target, (vk2) payload);
                return;
            }
            // Any kind other than 0 or 1 lands here; the payload must be a String or the cast
            // throws ClassCastException.
            default: {
                k_2.b((k_2) target, (String) payload);
                return;
            }
        }
    }
}
