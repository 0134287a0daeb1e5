/*
 * Holds one target used two ways. a forwards the target and an l12 to ny1.a. dpToPx scales a value
 * by the density read from the v_2's k field.
 */
package app.callbacks;

import rg.v_2;

import yads.k22;
import yads.l12;
import yads.ny1;

public final class DensityScaler implements k22 {
    public final Object target;

    public DensityScaler(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean a(l12 l12Var) {
        return ny1.a((ny1) this.target, l12Var);
    }

    public final float dpToPx(float f) {
        // For example, with a density of 2.0 an input of 16 returns 32.0.
        return ((v_2) this.target).k.getDensity() * f;
    }
}
