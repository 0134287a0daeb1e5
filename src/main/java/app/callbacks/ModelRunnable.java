/*
 * Kind 0 passes target and payload to the static at1.a. Every other kind calls a on the target as
 * o82, with the payload cast to m82. Both casts happen inside run, so a mismatched pair fails only
 * when it executes.
 */
package app.callbacks;

import yads.at1;
import yads.eo2;
import yads.m82;
import yads.o82;

/**
 * Runs one of two actions on the target and payload, chosen by kind.
 */
public final class ModelRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public ModelRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                at1.a((at1) target, (eo2) payload);
                return;
            }
            default: {
                ((o82) target).a((m82) payload);
                return;
            }
        }
    }
}
