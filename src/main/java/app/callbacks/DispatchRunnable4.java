/*
 * Defers one no-argument call on a stored target, with kind choosing among four branches; 3 and
 * any value above 2 share the default branch. The target must have the type its branch casts to,
 * or run() throws ClassCastException.
 */
package app.callbacks;

import yads.pp2;
import yads.x92;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((pp2) target).a();
                break;
            case 1:
                x92.a((x92) target);
                break;
            case 2:
                com.applovin.impl.a2_2.J((com.applovin.impl.a2_2) target);
                break;
            default:
                com.applovin.impl.l5_2.e((com.applovin.impl.l5_2) target);
                break;
        }
    }
}
