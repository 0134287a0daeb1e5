/*
 * Adapts the static jj0.a to Comparator. Both arguments must be gj0 instances, or compare throws
 * ClassCastException.
 */
package app.callbacks;

import java.util.Comparator;

import yads.gj0;
import yads.jj0;

/** Adapts jj0.a(gj0, gj0) to Comparator. */
public final class GroupComparator implements Comparator {
    public GroupComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return jj0.a((gj0) a, (gj0) b);
    }
}
