package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class WhatsDeletedBinding {
  public final FrameLayout bannerContainer;
  public final PhShimmerBannerAdView bannerAdView;
  public final ConstraintLayout rootLayout;
  public final MaterialToolbar toolbar;

  /**
   * The FrameLayout argument, named constraintLayout, is stored as bannerContainer. The argument
   * order differs from the field order.
   */
  public WhatsDeletedBinding(ConstraintLayout rootLayout, FrameLayout constraintLayout,
      PhShimmerBannerAdView phShimmerBannerAdView, MaterialToolbar materialToolbar) {
    this.bannerContainer = constraintLayout;
    this.bannerAdView = phShimmerBannerAdView;
    this.rootLayout = rootLayout;
    this.toolbar = materialToolbar;
  }
}
