/*
 * Runnable that picks one static call by kind. Kind 0 passes its object, as an nf.r_2, to if__2.a.
 * Any other kind passes it, as an f4_2, to f4_2.g.
 */
package app.callbacks;

import com.applovin.impl.f4_2;

import yads.if__2;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if__2.a((nf.r_2) this.first);
                return;
            default:
                f4_2.g((f4_2) this.first);
                return;
        }
    }
}
