package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talredor.iquitos.mainapp.R;

/** Views of fragment_recovered_chats: the chats list, its loading shimmer and the empty state. */
public final class FragmentRecoveredChatsBinding {
  public final ConstraintLayout root;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public final View emptyState;
  public final TextView progress;

  public FragmentRecoveredChatsBinding(ConstraintLayout root, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, View emptyState, TextView progress) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.emptyState = emptyState;
    this.progress = progress;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentRecoveredChatsBinding bind(View view) {
    return new FragmentRecoveredChatsBinding((ConstraintLayout) view,
        view.findViewById(R.id.recyclerView), view.findViewById(R.id.shimmerLayout),
        view.findViewById(R.id.emptyState), view.findViewById(R.id.progress));
  }
}
