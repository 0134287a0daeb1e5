/*
 * Orders pairs of Lists by delegating to hf0.a; non-List arguments throw ClassCastException.
 */
package app.callbacks;

import java.util.Comparator;
import java.util.List;

import yads.hf0;

public final class HashListComparator implements Comparator {
  @Override public int compare(Object a, Object b) {
    return hf0.a((List) a, (List) b);
  }
}
