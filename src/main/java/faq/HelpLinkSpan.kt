package faq

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import app.premium.init.PremiumConstants
import com.telriro.premiumhelper.PremiumHelper

/**
 * The "here." link of the help's support topic: opens an e-mail to the support address.
 */
class HelpLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val supportSender = PremiumHelper.getInstance().E
        supportSender.sendSupportEmail(
            activity,
            supportSender.config.get(PremiumConstants.PH_SUPPORT_EMAIL),
            supportSender.config.get(PremiumConstants.PH_SUPPORT_VIP_EMAIL)
        )
    }
}
