package O9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ArcProgress;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.talredor.iquitos.mainapp.R;

/**
 * View binding of fragment_cleaner: the storage arc, the permission button and the category list.
 */
public final class CleanerBinding {
  public final LinearLayout root;
  public final ArcProgress arcProgress;
  public final TextView storageText;
  public final MaterialButton button;
  public final ProgressBar loadingView;
  public final ShimmerFrameLayout shimmerLayout;
  public final LinearLayout contentLayout;
  public final TextView totalSizeText;
  public final TextView filesCountText;
  public final RecyclerView recyclerView;

  private CleanerBinding(LinearLayout root) {
    this.root = root;
    this.arcProgress = root.findViewById(R.id.arc_progress);
    this.storageText = root.findViewById(R.id.storage_text);
    this.button = root.findViewById(R.id.button);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.shimmerLayout = root.findViewById(R.id.shimmer_layout);
    this.contentLayout = root.findViewById(R.id.content_layout);
    this.totalSizeText = root.findViewById(R.id.total_size_text);
    this.filesCountText = root.findViewById(R.id.files_count_text);
    this.recyclerView = root.findViewById(R.id.recycler_view);
  }

  public static CleanerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CleanerBinding((LinearLayout) root);
  }
}
