/*
 * Orders pairs of Lists by delegating to ef0.a; non-List arguments throw ClassCastException.
 */
package app.callbacks;

import java.util.Comparator;
import java.util.List;

import yads.ef0;

public final class ListComparator implements Comparator {
  @Override public int compare(Object a, Object b) {
    return ef0.a((List) a, (List) b);
  }
}
