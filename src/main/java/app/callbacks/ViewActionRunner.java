/*
 * Defers one single-target call as a Runnable. Type 0 passes an l00 to ut1.a, type 1 passes a
 * DivVisibilityActionTracker to its static a, and any other type passes a ValueProvider to q_2.b.
 * A target that does not match its type makes run() throw ClassCastException.
 */
package app.callbacks;

import com.vungle.ads.internal.util.q_2;
import com.yandex.div.core.view2.DivVisibilityActionTracker;

import providers.ValueProvider;

import yads.l00;
import yads.ut1;

public final class ViewActionRunner implements Runnable {
    public final int type;
    public final Object target;

    public ViewActionRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ut1.a((l00) this.target);
                return;
            case 1:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.target);
                return;
            default:
                q_2.b((ValueProvider) this.target);
                return;
        }
    }
}
