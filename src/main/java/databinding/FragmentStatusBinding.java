package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talredor.iquitos.mainapp.R;

/**
 * Views of fragment_status: the status grid, its loading shimmer and the empty state.
 */
public final class FragmentStatusBinding {
  public final FrameLayout root;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmer;
  public final ImageView avNoSavedStatuses;
  public final TextView tvNoSavedStatusHeading;

  private FragmentStatusBinding(FrameLayout root) {
    this.root = root;
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.shimmer = root.findViewById(R.id.shimmer);
    this.avNoSavedStatuses = root.findViewById(R.id.avNoSavedStatuses);
    this.tvNoSavedStatusHeading = root.findViewById(R.id.tvNoSavedStatusHeading);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new FragmentStatusBinding((FrameLayout) view);
  }
}
