/*
 * Click listener that sends each click, with the clicked view, to one of two static handlers
 * chosen by the kind fixed at construction.
 */
package app.callbacks;

import android.view.View;

import yads.rb_2;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects an rb_2 target, and every other kind expects an a0_2 target; a target of
        // the wrong type makes the cast throw when the click arrives.
        switch (this.kind) {
            case 0:
                rb_2.a((rb_2) this.target, view);
                break;
            default:
                com.vungle.ads.a0_2.a((com.vungle.ads.a0_2) this.target, view);
                break;
        }
    }


}
