/*
 * Defers one no-argument static call on a stored target, with kind choosing ut1.a, f4_2.a or, for
 * any other value, q_2.a on a ValueProvider; the target is cast only when run() executes.
 */
package app.callbacks;

import com.applovin.impl.f4_2;
import com.vungle.ads.internal.util.q_2;

import yads.ut1;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ut1.a((ut1) target);
                break;
            case 1:
                f4_2.a((f4_2) target);
                break;
            default:
                q_2.a((providers.ValueProvider) target);
                break;
        }
    }
}
