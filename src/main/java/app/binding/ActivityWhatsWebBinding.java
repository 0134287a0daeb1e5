package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ToggleDrawerLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.talredor.iquitos.mainapp.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

/**
 * Views of the home screen (activity_whats_web). The root is the drawer layout, also held as
 * drawerLayout and, for its menu button, as snapsNFilterer.
 */
public final class ActivityWhatsWebBinding {
  public final DrawerLayout root;
  public final DrawerLayout drawerLayout;
  public final ToggleDrawerLayout snapsNFilterer;
  public final NavigationView navigationView;
  public final PhShimmerBannerAdView bannerAddView;
  public final MaterialCardView vpnCard;
  public final MaterialCardView selectedAppCard;
  public final MaterialCardView whatsappWebCard;
  public final MaterialCardView cleanerCard;
  public final MaterialCardView activitiesCard;
  public final MaterialCardView alphabetsCard;
  public final View shareica;
  public final View inReviewBanner;

  public ActivityWhatsWebBinding(ToggleDrawerLayout root, NavigationView navigationView,
      PhShimmerBannerAdView bannerAddView, MaterialCardView vpnCard,
      MaterialCardView selectedAppCard, MaterialCardView whatsappWebCard,
      MaterialCardView cleanerCard, MaterialCardView activitiesCard,
      MaterialCardView alphabetsCard, View shareica, View inReviewBanner) {
    this.root = root;
    this.drawerLayout = root;
    this.snapsNFilterer = root;
    this.navigationView = navigationView;
    this.bannerAddView = bannerAddView;
    this.vpnCard = vpnCard;
    this.selectedAppCard = selectedAppCard;
    this.whatsappWebCard = whatsappWebCard;
    this.cleanerCard = cleanerCard;
    this.activitiesCard = activitiesCard;
    this.alphabetsCard = alphabetsCard;
    this.shareica = shareica;
    this.inReviewBanner = inReviewBanner;
  }

  public static ActivityWhatsWebBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_whats_web, null, false);
    return new ActivityWhatsWebBinding((ToggleDrawerLayout) view,
        view.findViewById(R.id.navigationView), view.findViewById(R.id.bannerAddView),
        view.findViewById(R.id.vpnCard), view.findViewById(R.id.selectedAppCard),
        view.findViewById(R.id.whatsappWebCard), view.findViewById(R.id.cleanerCard),
        view.findViewById(R.id.activitiesCard), view.findViewById(R.id.alphabetsCard),
        view.findViewById(R.id.shareica), view.findViewById(R.id.inReviewBanner));
  }
}
