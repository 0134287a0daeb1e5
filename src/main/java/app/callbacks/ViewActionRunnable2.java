/*
 * Defers one of three no-argument actions on the target, chosen by kind. Kind 0 calls dk0.a, kind
 * 1 calls MaxAdViewImpl.o, and every other kind calls notifyDataSetChanged.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

import yads.dk0;

/** Tri-kind void runnable. */
public final class ViewActionRunnable2 implements Runnable {
    public final Object target;
    public final int kind;
    public ViewActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                dk0.a((dk0) target);
                return;
            }
            case 1: {
                MaxAdViewImpl.o((MaxAdViewImpl) target);
                return;
            }
            default: {
                ((com.applovin.impl.s2_2) target).notifyDataSetChanged();
                return;
            }
        }
    }
}
