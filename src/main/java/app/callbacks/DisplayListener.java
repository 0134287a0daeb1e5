/*
 * Holds one target and forwards to it. The display callback passes a Display to the target as a
 * uh3, while apply maps an h5_2 through the static b_2.A with the target, so an instance serves
 * only one of the two.
 */
package app.callbacks;

import android.view.Display;

import mapping.Mapper;

import yads.ph3;
import yads.uh3;

public final class DisplayListener implements ph3, Mapper {
    public final Object target;

    public DisplayListener(Object obj) {
        this.target = obj;
    }

    public void a(Display display) {
        ((uh3) this.target).a(display);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.A((com.applovin.impl.sdk.ad.b_2) this.target, (com.applovin.impl.h5_2) obj);
    }
}
