/*
 * Inflates the tabs layout, optionally into a parent, and keeps the root together with a button, a
 * tab layout and a view pager. The lookups are not checked, so a view missing from the layout
 * leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talredor.iquitos.mainapp.R;

public final class TabsBinding {
  public final ConstraintLayout root;
  public final MaterialButton button;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  public TabsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton,
      TabLayout tabLayout, ViewPager viewPager) {
    this.root = constraintLayout;
    this.button = materialButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns the parent rather than the layout's root,
    // so the cast below then needs the parent to be a ConstraintLayout, and findViewById searches
    // the parent's whole tree.
    View root = inflater.inflate(R.layout.tabs, parent, attachToParent);
    return new TabsBinding((ConstraintLayout) root, root.findViewById(R.id.button),
        root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
  }
}
