/*
 * Defers a no-argument action on the target. Kind 0 calls jm.b. Any other kind calls wg_2.a with
 * the target cast to vg_2.
 */
package app.callbacks;

import yads.jm;
import yads.vg_2;
import yads.wg_2;

/** Trivial runnable wrapper. */
public final class LifecycleRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LifecycleRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                jm.b((jm) target);
                return;
            }
            // A target that is not a vg_2 throws ClassCastException here.
            default: {
                wg_2.a((vg_2) target);
                return;
            }
        }
    }
}
