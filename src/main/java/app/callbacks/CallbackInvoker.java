/*
 * Adapts the mf1 callback to kb0.b, binding an ad unit, a flag and a slot at construction and
 * passing each invoked value, cast to af_2, as the last argument.
 */
package app.callbacks;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class CallbackInvoker implements mf1 {
    public final ye_2 adUnit;
    public final boolean enabled;
    public final int slot;

    public CallbackInvoker(int slot, ye_2 adUnit, boolean enabled) {
        this.adUnit = adUnit;
        this.enabled = enabled;
        this.slot = slot;
    }

    @Override
    public final void invoke(Object obj) {
        int slot = this.slot;
        af_2 value = (af_2) obj;
        kb0.b(this.adUnit, this.enabled, slot, value);
    }
}
