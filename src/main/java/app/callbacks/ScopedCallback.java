/*
 * Binds a fixed value to an ry handler, so that each a(mo, s63) call becomes handler.a(value, mo,
 * s63).
 */
package app.callbacks;

import yads.mo;
import yads.ry;
import yads.s63;
import yads.zm1;

public final class ScopedCallback implements zm1 {
    public final ry handler;
    public final Object value;

    public ScopedCallback(ry handler, Object value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void a(mo moVar, s63 s63Var) {
        this.handler.a(this.value, moVar, s63Var);
    }
}
