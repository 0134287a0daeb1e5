package com.talredor.iquitos.mainapp.ui.whatsweb

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.talredor.iquitos.mainapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class WhatsWebScanActivityTest {

    @Test
    fun cardsOpenTheirScreensAndEachVisitIsCounted() {
        assertTrue(AppSettings.isFirstLaunch)
        val activity = Robolectric.buildActivity(WhatsWebScanActivity::class.java).setup().get()
        assertFalse(AppSettings.isFirstLaunch)
        assertEquals(1, AppSettings.scanOpenCount)

        val opened = listOf(activity.binding.firstCard, activity.binding.thirdCard, activity.binding.fourthCard).map {
            it.performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(WebViewActivity::class.java.name, StatusSaverActivity::class.java.name,
            CleanerMainActivity::class.java.name), opened)

        // not premium: the premium card, the drawer's entry and the subscribe button show
        assertEquals(View.VISIBLE, activity.binding.premiumCard.visibility)
        val header = activity.binding.navView.getHeaderView(0)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.btnSubscribe_drawermenu).visibility)
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "",
            header.findViewById<TextView>(R.id.tvVersion_drawermenu).text.toString())

        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        assertTrue(activity.binding.navView.menu.performIdentifierAction(R.id.nav_whats_web_premium, 0))
        activity.binding.premiumCard.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        Robolectric.buildActivity(WhatsWebScanActivity::class.java).setup()
        assertEquals(2, AppSettings.scanOpenCount)
    }
}
