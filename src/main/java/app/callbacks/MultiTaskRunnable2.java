/*
 * Runs one of three deferred actions chosen by kind. Kind 0 calls b on the target. Kind 1 uses a
 * static MaxAdViewImpl call. Every other kind hands a List payload to the owner of a ListUpdate
 * target.
 */
package app.callbacks;

import app.lists.ListUpdate;

import com.applovin.impl.b3_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

import java.util.List;

import yads.dd0;
import yads.mx0;

/** Tri-kind runnable wrapper. */
public final class MultiTaskRunnable2 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public MultiTaskRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((dd0) target).b((mx0) payload);
                return;
            }
            case 1: {
                MaxAdViewImpl.l((MaxAdViewImpl) target, (b3_2) payload);
                return;
            }
            default: {
                // The update carries both the owner and the key; the payload list is applied under
                // that key.
                ListUpdate update = (ListUpdate) target;
                update.owner.apply(update.key, (List) payload);
                return;
            }
        }
    }
}
