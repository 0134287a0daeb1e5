/*
 * Kind 0 calls the static tk2.c on the target, and every other kind passes it to Div2View.a. The
 * target is cast only inside run, so a target of the wrong type for its kind fails there with
 * ClassCastException.
 */
package app.callbacks;

import com.yandex.div.core.view2.Div2View;

import yads.tk2;

/** Runs one of two actions on the target, chosen by kind. */
public final class ViewRunnable2 implements Runnable {
    public final Object target;
    public final int kind;
    public ViewRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                tk2.c((tk2) target);
                return;
            }
            default: {
                Div2View.a((Div2View) target);
                return;
            }
        }
    }
}
