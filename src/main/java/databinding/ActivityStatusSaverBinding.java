package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.R;

/**
 * Views of activity_status_saver: the toolbar above the fragment container.
 */
public final class ActivityStatusSaverBinding {
  public final LinearLayout root;
  public final MaterialToolbar toolbar;

  private ActivityStatusSaverBinding(LinearLayout root) {
    this.root = root;
    this.toolbar = root.findViewById(R.id.toolbar);
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityStatusSaverBinding inflate(LayoutInflater inflater) {
    return new ActivityStatusSaverBinding((LinearLayout) inflater.inflate(R.layout.activity_status_saver, null, false));
  }
}
