/*
 * Predicate that casts each input to String and returns the result of rd0.a.
 */
package app.callbacks;

import yads.og2;
import yads.rd0;

public final class StringFilter implements og2 {
    @Override
    public final boolean apply(Object o) {
        return rd0.a((String) o);
    }
}
