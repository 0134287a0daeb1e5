package com.talredor.iquitos.mainapp.ui.common

import android.view.View
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchasePremiumActivityTest {

    private fun idle(activity: PurchasePremiumActivity, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun ownsNothingAndABuyFailsWithItsMessage() {
        val activity = Robolectric.buildActivity(PurchasePremiumActivity::class.java).setup().get()
        idle(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.user_does_not_have_premium), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.btn_purchase).performClick()
        idle(activity) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.something_went_wrong) }
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loadingDialog!!.isShowing)
        assertFalse(PremiumHelper.getInstance().hasActivePurchase())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
