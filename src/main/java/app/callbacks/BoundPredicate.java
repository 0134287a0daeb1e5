/*
 * One stored target serves two interfaces: as bp2, a passes the target and the query to xo2.a. As
 * a Binder callback, invoke binds the target, cast to Binding, into the received Session.
 */
package app.callbacks;

import app.binding.Binding;
import app.common.Binder;
import app.player.Session;

import yads.bp2;
import yads.po2;
import yads.xo2;

/** Combined predicate and callback. */
public final class BoundPredicate implements bp2, Binder.Callback {
    public final Object target;
    public BoundPredicate(Object target) {
        this.target = target;
    }

    @Override
    public boolean a(po2 query) {
        return xo2.a(target, query);
    }

    @Override
    public void invoke(Object input) {
        ((Session) input).bind((Binding) target);
    }
}
