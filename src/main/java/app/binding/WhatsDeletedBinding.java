/*
 * Inflates the whats_deleted layout with no parent and keeps its ConstraintLayout root, banner
 * container, banner ad view and toolbar. The lookups are not checked, so a missing view leaves its
 * field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class WhatsDeletedBinding {
  public final FrameLayout bannerContainer;
  public final PhShimmerBannerAdView bannerAdView;
  public final ConstraintLayout rootLayout;
  public final MaterialToolbar toolbar;

  /**
   * The parameter named constraintLayout is a FrameLayout and is stored as bannerContainer. The
   * parameters come in a different order from the fields.
   */
  public WhatsDeletedBinding(ConstraintLayout rootLayout, FrameLayout constraintLayout,
      PhShimmerBannerAdView phShimmerBannerAdView, MaterialToolbar materialToolbar) {
    this.bannerContainer = constraintLayout;
    this.bannerAdView = phShimmerBannerAdView;
    this.rootLayout = rootLayout;
    this.toolbar = materialToolbar;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static WhatsDeletedBinding inflate(LayoutInflater inflater) {
    // The root must be a ConstraintLayout or the cast throws. The null parent means the caller
    // attaches getRoot() itself.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.whats_deleted, null, false);
    return new WhatsDeletedBinding(root, root.findViewById(R.id.bannerContainer),
        root.findViewById(R.id.bannerAdView), root.findViewById(R.id.toolbar));
  }
}
