/*
 * Mutable touch record whose source settings are fixed at construction, while the current pointer
 * change and count start as null and 0.
 */
package app.selection;

import platform.ViewSettings;

import pointer.PointerChange;

public final class TouchState {
  public final ViewSettings source;
  public PointerChange state;
  public int count;

  public TouchState(ViewSettings viewSettings) {
    this.source = viewSettings;
  }
}
