/*
 * Predicate that casts each input to Map.Entry and returns the verdict of rd0.a.
 */
package app.callbacks;

import java.util.Map;

import yads.og2;
import yads.rd0;

public final class EntryFilter implements og2 {
    @Override
    public final boolean apply(Object o) {
        return rd0.a((Map.Entry) o);
    }
}
