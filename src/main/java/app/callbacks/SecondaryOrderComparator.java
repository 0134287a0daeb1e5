/*
 * Orders jt values by delegating each comparison to the static jt.a.
 */
package app.callbacks;

import java.util.Comparator;

import yads.jt;

public final class SecondaryOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return jt.a((jt) obj, (jt) obj2);
    }
}
