package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.R;

/** Views of activity_chat: the toolbar in its wrapper and the messages of one chat. */
public final class ChatBinding {
  public final View root;
  public final AppBarLayout toolbarWrapper;
  public final MaterialToolbar toolbar;
  public final View container;
  public final ShimmerFrameLayout shimmerLayout;
  public final RecyclerView messagesList;

  public ChatBinding(View root, AppBarLayout toolbarWrapper, MaterialToolbar toolbar, View container,
      ShimmerFrameLayout shimmerLayout, RecyclerView messagesList) {
    this.root = root;
    this.toolbarWrapper = toolbarWrapper;
    this.toolbar = toolbar;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.messagesList = messagesList;
  }

  public View getRoot() {
    return root;
  }

  public static ChatBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_chat, null, false);
    return new ChatBinding(root, root.findViewById(R.id.toolbarWrapper), root.findViewById(R.id.toolbar),
        root.findViewById(R.id.container), root.findViewById(R.id.shimmerLayout),
        root.findViewById(R.id.messagesList));
  }
}
