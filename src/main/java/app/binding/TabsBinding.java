package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
  public final MaterialButton button;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * There is no field for the root view, so callers that need the root must keep it themselves.
   */
  public TabsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton,
      TabLayout tabLayout, ViewPager viewPager) {
    this.button = materialButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
