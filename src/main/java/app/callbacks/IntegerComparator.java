/*
 * Orders pairs of Integers by delegating to if0.a; other argument types fail the cast.
 */
package app.callbacks;

import java.util.Comparator;

import yads.if0;

public final class IntegerComparator implements Comparator {
  @Override public int compare(Object a, Object b) {
    return if0.a((Integer) a, (Integer) b);
  }
}
