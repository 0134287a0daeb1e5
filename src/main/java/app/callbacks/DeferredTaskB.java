/*
 * Runnable for deferred work chosen by kind. Kind 0 hands the pa0 argument to c on the cj3 target;
 * any other kind raises a layer's view to the top of its parent.
 */
package app.callbacks;

import app.splash.ContextWrapper;

import layers.LayerEntry;

import yads.cj3;
import yads.pa0;

public final class DeferredTaskB implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTaskB(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((cj3) this.target).c((pa0) this.argument);
                break;
            default:
                LayerEntry entry = (LayerEntry) this.target;
                // The view is raised before the wrapper is notified, so onBroughtToFront already
                // sees the new stacking order.
                entry.layer.getView().bringToFront();
                ((ContextWrapper) this.argument).onBroughtToFront(entry);
                break;
        }
    }


}
