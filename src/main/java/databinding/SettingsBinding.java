package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.talredor.iquitos.mainapp.R;

/**
 * Views of the settings screen (settings_activity).
 */
public final class SettingsBinding {
  public final LinearLayout root;
  public final LinearLayout parentLayout;
  public final AppBarLayout toolbarWrapper;
  public final FrameLayout container;

  public SettingsBinding(LinearLayout root, AppBarLayout toolbarWrapper, FrameLayout container) {
    this.root = root;
    this.parentLayout = root;
    this.toolbarWrapper = toolbarWrapper;
    this.container = container;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.settings_activity, null, false);
    return new SettingsBinding((LinearLayout) view, view.findViewById(R.id.toolbarWrapper),
        view.findViewById(R.id.container));
  }
}
