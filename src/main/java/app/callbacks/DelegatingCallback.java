/*
 * Forwards each a(request, result) call unchanged to the in1 delegate given at construction; it
 * adds no logic of its own.
 */
package app.callbacks;

import yads.in1;
import yads.mo;
import yads.s63;
import yads.zm1;

/** Delegating listener. */
public final class DelegatingCallback implements zm1 {
    public final in1 delegate;

    public DelegatingCallback(in1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(mo request, s63 result) {
        delegate.a(request, result);
    }
}
