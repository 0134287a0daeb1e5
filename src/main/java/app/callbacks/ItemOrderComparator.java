/*
 * Orders a13 items by delegating each comparison to the static b13.b.
 */
package app.callbacks;

import java.util.Comparator;

import yads.a13;
import yads.b13;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return b13.b((a13) obj, (a13) obj2);
    }
}
