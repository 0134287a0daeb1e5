/*
 * Runs one of three deferred actions chosen by kind. Kinds 0 and 1 pass target and payload to
 * fixed calls. Every other kind attaches a Task payload to a service reached through a
 * ContextWrapper target.
 */
package app.callbacks;

import app.common.Constants;
import app.playback.Owner;
import app.playback.Task;
import app.wrappers.ContextWrapper;

import yads.ok0;
import yads.pk0;

/** Tri-kind void runnable wrapper. */
public final class TaskActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public TaskActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ok0) target).d((pk0) payload);
                return;
            }
            case 1: {
                com.applovin.impl.n2_2.f((com.applovin.impl.n2_2) target, (com.applovin.impl.sdk.ad.b_2) payload);
                return;
            }
            default: {
                ContextWrapper wrapper = (ContextWrapper) target;
                Task item = (Task) payload;
                // getClass has no effect beyond throwing NullPointerException on a null wrapper,
                // before any lock is taken.
                wrapper.getClass();
                // Takes and releases the task's lock before handing it on.
                synchronized (item) {
                }
                // A null binder, outer or service throws NullPointerException here, after the lock
                // has been taken and released.
                Owner.Inner binder = wrapper.binder;
                int flag_ = Constants.LEVEL;
                binder.outer.service.attach(item);
                return;
            }
        }
    }
}
