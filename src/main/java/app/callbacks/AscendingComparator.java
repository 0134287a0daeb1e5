/*
 * Orders two values by casting both to a13 and returning b13.a's result unchanged.
 */
package app.callbacks;

import java.util.Comparator;

import yads.a13;
import yads.b13;

public final class AscendingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return b13.a((a13) obj, (a13) obj2);
    }
}
