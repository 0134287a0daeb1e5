package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talredor.iquitos.mainapp.R;

/**
 * Views of activity_status_preview: the pager and its delete (view1), save (view2) and share
 * (view3) actions.
 */
public final class StatusPreviewBinding {
  public final ConstraintLayout root;
  public final ViewPager2 pager;
  public final View view1;
  public final View view2;
  public final View view3;

  private StatusPreviewBinding(ConstraintLayout root) {
    this.root = root;
    this.pager = root.findViewById(R.id.pager);
    this.view1 = root.findViewById(R.id.view1);
    this.view2 = root.findViewById(R.id.view2);
    this.view3 = root.findViewById(R.id.view3);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static StatusPreviewBinding inflate(LayoutInflater inflater) {
    return new StatusPreviewBinding((ConstraintLayout) inflater.inflate(R.layout.activity_status_preview, null, false));
  }
}
