package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.talredor.iquitos.mainapp.R;

/**
 * View binding of fragment_cleaner_files: sort chips, select all, the file list and the clean
 * button.
 */
public final class CleanerFilesBinding {
  public final LinearLayout root;
  public final Chip chipAll;
  public final Chip chipFirst;
  public final Chip chipThird;
  public final Chip selectAllChip;
  public final MaterialButton actionButton;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;

  private CleanerFilesBinding(LinearLayout root) {
    this.root = root;
    this.chipAll = root.findViewById(R.id.chip_all);
    this.chipFirst = root.findViewById(R.id.chip_first);
    this.chipThird = root.findViewById(R.id.chip_third);
    this.selectAllChip = root.findViewById(R.id.select_all_chip);
    this.actionButton = root.findViewById(R.id.action_button);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.shimmerLayout = root.findViewById(R.id.shimmer_layout);
    this.layoutFirst = root.findViewById(R.id.layout_first);
    this.layoutSecond = root.findViewById(R.id.layout_second);
  }

  public static CleanerFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cleaner_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CleanerFilesBinding((LinearLayout) root);
  }
}
