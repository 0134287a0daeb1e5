package app.callbacks;

import yads.oe0;
import yads.y43;

/** Strategy factory supplier. */
public final class ValueSupplier implements y43 {
    public ValueSupplier() {
    }

    /**
     * Returns a result computed by this supplier.
     *
     * @return the computed result
     */
    @Override
    public final Object get() {
        // Each get() calls oe0.a() afresh, and nothing is cached here.
        return oe0.a();
    }
}
