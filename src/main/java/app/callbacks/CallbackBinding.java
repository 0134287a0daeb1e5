/*
 * Holds two objects that are used in two callbacks. execute casts the second to V5.j_2, passes it
 * to j0 on the c field of the first, and returns the result. invoke passes both objects and the
 * af_2 argument to kb0.b.
 */
package app.callbacks;

import b6.m_2;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class CallbackBinding implements mf1, d6.b_2.a_2 {
    public final Object first;
    public final Object second;

    public CallbackBinding(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object execute() {
        return ((m_2) this.first).c.j0((V5.j_2) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        pa0 callbackParams = (pa0) this.second;
        af_2 result = (af_2) obj;
        kb0.b((ye_2) this.first, callbackParams, result);
    }
}
