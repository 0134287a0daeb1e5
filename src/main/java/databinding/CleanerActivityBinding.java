package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talredor.iquitos.mainapp.R;

/**
 * View binding of activity_cleaner: an app bar with toolbar and tabs above the pages.
 */
public final class CleanerActivityBinding {
  public final LinearLayout root;
  public final AppBarLayout appBar;
  public final ViewPager contentContainer;

  private CleanerActivityBinding(LinearLayout root) {
    this.root = root;
    this.appBar = root.findViewById(R.id.app_bar);
    this.contentContainer = root.findViewById(R.id.viewpager);
  }

  public static CleanerActivityBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_cleaner, null, false);
    return new CleanerActivityBinding((LinearLayout) root);
  }
}
