/*
 * Wraps one target object that each interface method casts to its own type. a(Object) matches an
 * m_2 against a g2.m_2 item. a(l12) forwards to ny1.d. c hands a Bundle to the inner object of an
 * l8.a_2.
 */
package app.callbacks;

import android.os.Bundle;

import w2.m_2;
import w2.t_2;

import yads.k22;
import yads.l12;
import yads.ny1;

public final class BundleCheckHandler implements k22, n8.a_2, t_2.f_2 {
    public final Object target;

    public BundleCheckHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final int a(Object obj) {
        m_2 info = (m_2) obj;
        info.getClass();
        g2.m_2 item = (g2.m_2) this.target;
        String mime = item.m;
        String infoMime = info.b;
        // The result is 0 when info.b equals neither the item's m field nor t_2.b(item). Only when
        // one of them matches does info.c(item, false) choose 1 over 0.
        if (!infoMime.equals(mime) && !infoMime.equals(t_2.b(item))) {
            return 0;
        }
        if (info.c(item, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean a(l12 l12Var) {
        return ny1.d((ny1) this.target, l12Var);
    }

    @Override
    public final void c(Bundle bundle) {
        ((l8.a_2) this.target).a.c(bundle);
    }
}
