/*
 * Wraps ReleaseHandle.release as a one-argument function that returns Unit.
 */
package app.premium.init;

import app.handles.ReleaseHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that releases the given {@link ReleaseHandle}.
 */
public final class ReleaseInvoker implements Function1 {

    /**
     * The argument must be a ReleaseHandle, otherwise the cast throws.
     */
    @Override
    public Object invoke(Object releaseHandle) {
        ((ReleaseHandle) releaseHandle).release();
        return Unit.INSTANCE;
    }
}
