// Stand-in for the monetisation library's banner host: the screen that holds a banner view.
package host

import androidx.drawerlayout.widget.DrawerLayout
import com.telriro.ads.banner.PhShimmerBannerAdView

interface ActivityHost {
    fun getDrawerLayout(): DrawerLayout

    fun getBannerAdView(): PhShimmerBannerAdView

    val isPremiumUser: Boolean
}
