package listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity
import com.telriro.premiumhelper.e_2

/**
 * The scan screen's drawer (kind 7): the premium entry shows the premium offer; the drawer closes.
 */
class NavigationItemListener(private val activity: WhatsWebScanActivity, private val kind: Int) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.binding.drawerLayout.closeDrawers()
        if (item.itemId == R.id.nav_whats_web_premium) {
            e_2.a_2.a().H_3.b(activity, "ScanDrawer")
            return true
        }
        return false
    }
}
