/*
 * Runnable without an argument that makes one of three calls chosen by kind: qv2.b on the target
 * for kind 0, b on the target for kind 1, and q_2.a for any other kind.
 */
package app.callbacks;

import com.vungle.ads.q_2;

import yads.qv2;

public final class DeferredTaskD implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTaskD(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                qv2.b((qv2) this.target);
                break;
            case 1:
                ((com.google.android.exoplayer2.ui.b_2) this.target).b();
                break;
            default:
                q_2.a((com.vungle.ads.internal.executor.h_2) this.target);
                break;
        }
    }


}
