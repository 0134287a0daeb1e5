package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.R;

/** Views of activity_keyword_chat: the keyword's messages and its monitoring switch. */
public final class ActivityKeywordChatBinding {
  public final View root;
  public final AppBarLayout toolbarWrapper;
  public final MaterialToolbar toolbar;
  public final ShimmerFrameLayout shimmerLayout;
  public final RecyclerView recyclerView;
  public final TextView statusView;
  public final SwitchCompat monitoringSwitch;

  public ActivityKeywordChatBinding(View root, AppBarLayout toolbarWrapper, MaterialToolbar toolbar,
      ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, TextView statusView,
      SwitchCompat monitoringSwitch) {
    this.root = root;
    this.toolbarWrapper = toolbarWrapper;
    this.toolbar = toolbar;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.monitoringSwitch = monitoringSwitch;
  }

  public View getRoot() {
    return root;
  }

  public static ActivityKeywordChatBinding bind(View root) {
    return new ActivityKeywordChatBinding(root, root.findViewById(R.id.toolbarWrapper),
        root.findViewById(R.id.toolbar), root.findViewById(R.id.shimmerLayout),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.statusView),
        root.findViewById(R.id.monitoringSwitch));
  }
}
