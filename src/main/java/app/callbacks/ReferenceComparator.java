/*
 * Orders zr values by delegating each comparison to the static bf1.a.
 */
package app.callbacks;

import java.util.Comparator;

import yads.bf1;
import yads.zr;

public final class ReferenceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return bf1.a((zr) obj, (zr) obj2);
    }
}
