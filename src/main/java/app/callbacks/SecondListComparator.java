/*
 * Orders pairs of Lists by delegating to xe0.a; non-List arguments throw ClassCastException.
 */
package app.callbacks;

import java.util.Comparator;
import java.util.List;

import yads.xe0;

public final class SecondListComparator implements Comparator {
  @Override public int compare(Object a, Object b) {
    return xe0.a((List) a, (List) b);
  }
}
