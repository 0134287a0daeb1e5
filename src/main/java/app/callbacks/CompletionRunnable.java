/*
 * Runs one of three deferred actions. Kinds 0 and 1 hand the payload to an object or static method
 * tied to the target. Every other kind runs the payload itself as a Runnable, bracketed by a
 * completion call on the target.
 */
package app.callbacks;

import yads.ok0;
import yads.pk0;

/** Dispatches on kind; the last kind runs a task and then always calls a() on its holder. */
public final class CompletionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public CompletionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ok0) target).b((pk0) payload);
                return;
            }
            case 1: {
                com.applovin.impl.w1_2.d((com.applovin.impl.adview.g_2) target, (Runnable) payload);
                return;
            }
            default: {
                Runnable runnable = (Runnable) payload;
                // On a null holder the getClass call throws NullPointerException before the task
                // runs, and a() is skipped because the try has not begun. A holder of the wrong
                // type fails the same way.
                Object holder = target;
                ((androidx.appcompat.app.f_2.c_2) holder).getClass();
                // The finally block calls a() even when the task throws; the task's exception
                // still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    ((androidx.appcompat.app.f_2.c_2) holder).a();
                }
            }
        }
    }
}
