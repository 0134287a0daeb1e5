package app.selection;

import ui.graphics.android.Color2;

/**
 * Immutable pair of packed color longs for the selection handle and the selection background,
 * compared through Color2.areEqual and hashed from both values.
 */
public final class SelectionColors {
  public final long handleColor;
  public final long backgroundColor;

  public SelectionColors(long j, long j2) {
    this.handleColor = j;
    this.backgroundColor = j2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SelectionColors)) {
      return false;
    }
    SelectionColors selectionColors = (SelectionColors) obj;
    long j = this.handleColor;
    // Two instances are equal only when both the handle and the background colors compare equal;
    // any object that is not a SelectionColors is unequal.
    return Color2.areEqual(j, selectionColors.handleColor) && Color2.areEqual(this.backgroundColor, selectionColors.backgroundColor);
  }

  @Override
  public final int hashCode() {
    long j = this.handleColor;
    int i = Color2.stability;
    // The handle hash is multiplied by 31 and added to the background hash, so swapping the two
    // colors usually gives a different hash.
    return Long.hashCode(this.backgroundColor) + Long.hashCode(j) * 31;
  }

  @Override
  public final String toString() {
    // Produces text like SelectionColors(selectionHandleColor=…, selectionBackgroundColor=…), with
    // each color written by Color2.describe.
    StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
    sb.append((Object) Color2.describe(this.handleColor));
    sb.append(", selectionBackgroundColor=");
    sb.append((Object) Color2.describe(this.backgroundColor));
    sb.append(')');
    return sb.toString();
  }
}
