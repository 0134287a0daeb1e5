package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R

/** Views of activity_whats_web_scan: the scan screen's cards, toolbar and drawer. */
class ActivityWhatsWebScanBinding(
    val root: DrawerLayout,
    val drawerLayout: DrawerLayout,
    val toolbar: MaterialToolbar,
    val navView: NavigationView,
    val firstCard: MaterialCardView,
    val thirdCard: MaterialCardView,
    val fourthCard: MaterialCardView,
    val premiumCard: MaterialCardView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityWhatsWebScanBinding =
            bind(inflater.inflate(R.layout.activity_whats_web_scan, null, false))

        fun bind(view: View): ActivityWhatsWebScanBinding = ActivityWhatsWebScanBinding(
            view as DrawerLayout,
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.navView),
            view.findViewById(R.id.firstCard),
            view.findViewById(R.id.thirdCard),
            view.findViewById(R.id.fourthCard),
            view.findViewById(R.id.premiumCard),
        )
    }
}
