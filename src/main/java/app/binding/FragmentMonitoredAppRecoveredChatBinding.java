package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talredor.iquitos.mainapp.R;

/** Views of fragment_monitored_app_recovered_chat: one app's stored notifications. */
public final class FragmentMonitoredAppRecoveredChatBinding {
  public final View root;
  public final ShimmerFrameLayout shimmerView;
  public final RecyclerView recyclerView;
  public final TextView emptyText;
  public final ImageView emptyIcon;

  public FragmentMonitoredAppRecoveredChatBinding(View root, ShimmerFrameLayout shimmerView,
      RecyclerView recyclerView, TextView emptyText, ImageView emptyIcon) {
    this.root = root;
    this.shimmerView = shimmerView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
  }

  public View getRoot() {
    return root;
  }

  public static FragmentMonitoredAppRecoveredChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitored_app_recovered_chat, parent, attachToParent);
    return new FragmentMonitoredAppRecoveredChatBinding(root, root.findViewById(R.id.shimmerView),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.emptyText),
        root.findViewById(R.id.emptyIcon));
  }
}
