/*
 * Defers a single no-argument call as a Runnable. Type 0 calls g() on an ek2 target, and any other
 * type calls a() on an e_2 target.
 */
package app.callbacks;

import yads.ek2;

public final class LifecycleRunner implements Runnable {
    public final int type;
    public final Object target;

    public LifecycleRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ek2) this.target).g();
                return;
            default:
                ((io.appmetrica.analytics.impl.e_2) this.target).a();
                return;
        }
    }
}
