/*
 * Wraps one deferred call as a Runnable: the type code fixed at construction picks which static
 * routine run() hands the stored target to, after casting it to that routine's type.
 */
package app.callbacks;

import com.applovin.impl.sdk.k_2;

import yads.b43;
import yads.c43;
import yads.jm;

public final class ActionRunner implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1 takes the default branch, so the target must then be a k_2.
        switch (this.type) {
            case 0:
                b43.a((c43) this.target);
                return;
            case 1:
                jm.a((jm) this.target);
                return;
            default:
                com.applovin.impl.k2_2.c((k_2) this.target);
                return;
        }
    }
}
