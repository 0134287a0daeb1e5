package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id under the direct children of a root view, as generated bindings do.
 */
public final class ViewFinder {
  private ViewFinder() {}

  public static View findChildViewById(int id, View rootView) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
