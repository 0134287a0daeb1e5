/*
 * Runs one of three deferred actions chosen by kind. Kinds 0 and 1 pass target and payload to
 * fixed static calls. Every other kind forwards a Pair's two elements to a tracker reached through
 * the target.
 */
package app.callbacks;

import app.media.Holder;
import app.source.Request;
import app.tracking.Tracker;

import android.util.Pair;

import yads.j5_2;
import yads.tk2;

/** Tri-kind void runnable wrapper. */
public final class BundleActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public BundleActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                tk2.a((tk2) target, (j5_2) payload);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.b_2.a((com.applovin.impl.mediation.b_2) target, (com.applovin.impl.c3_2) payload);
                return;
            }
            default: {
                // The target must be a Holder.Inner; its outer's handler receives the pair. The
                // pair's first element must be an Integer and its second a Request.Item, or the
                // casts throw ClassCastException.
                Tracker tracker = ((Holder.Inner) target).outer.handler;
                Pair pair = (Pair) payload;
                tracker.update((Integer) pair.first, (Request.Item) pair.second);
                return;
            }
        }
    }
}
