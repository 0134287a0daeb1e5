/*
 * Holds a kind, a target and a payload, and on run() performs one of three actions. Kinds 0 and 1
 * pass both values to fixed static calls. Any other kind treats the target as a ContextWrapper and
 * reports the payload as an exception to a service reached through it.
 */
package app.callbacks;

import android.app.Activity;

import com.applovin.impl.u0_2;

import app.common.Constants;
import app.playback.Owner;
import app.wrappers.ContextWrapper;

import yads.jm;
import yads.l4_2;

/** Tri-kind void runnable wrapper. */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public ActivityRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Both fields are read once into locals; the switch then casts them for the chosen branch
        // only.
        Object data = payload;
        Object host = target;
        switch (kind) {
            case 0: {
                jm.a((jm) host, (l4_2) data);
                return;
            }
            case 1: {
                u0_2.g((u0_2) host, (Activity) data);
                return;
            }
            default: {
                // The target must be a ContextWrapper whose binder, its outer and that outer's
                // service are all non-null, or a NullPointerException is thrown. The payload must
                // be an Exception.
                ContextWrapper wrapper = (ContextWrapper) host;
                Owner.Inner binder = wrapper.binder;
                int flag_ = Constants.LEVEL;
                binder.outer.service.report((Exception) data);
                return;
            }
        }
    }
}
