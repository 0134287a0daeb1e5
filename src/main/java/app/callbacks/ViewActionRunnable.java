/*
 * A Runnable that defers one call chosen by kind. Kind 0 calls zb2.a, kind 1 calls f(false) on a
 * DefaultTimeBar, and any other kind calls l.d. The target is cast only when run executes.
 */
package app.callbacks;

import com.applovin.impl.sdk.l;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import yads.zb2;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if(i!=0) {
            if(i!=1) {
                l.d((l) this.target);
            } else {
                int timeBarConstant = DefaultTimeBar.O;
                ((DefaultTimeBar) this.target).f(false);
            }
        } else {
            zb2.a((zb2) this.target);
        }

    }


}
