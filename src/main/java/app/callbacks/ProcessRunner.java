/*
 * Defers one call as a Runnable. Type 0 calls f() on an ek2 target, and any other type passes the
 * target to the static ViewController.update.
 */
package app.callbacks;

import app.ui.ViewController;

import yads.ek2;

public final class ProcessRunner implements Runnable {
    public final int type;
    public final Object target;

    public ProcessRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ek2) this.target).f();
                return;
            default:
                ViewController.update((ViewController) this.target);
                return;
        }
    }
}
