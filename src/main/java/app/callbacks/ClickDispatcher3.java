/*
 * Click listener that dispatches on kind. On kind 0 it passes the target and the clicked view to
 * t1_2.b. On any other kind it ignores the view and calls refresh on the target as a
 * TextInputController.
 */
package app.callbacks;

import app.textinput.TextInputController;

import android.view.View;

import yads.t1_2;

/** Two-kind click dispatcher. */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                t1_2.b((t1_2) target, view);
                return;
            }
            default: {
                ((TextInputController) target).refresh();
                return;
            }
        }
    }
}
