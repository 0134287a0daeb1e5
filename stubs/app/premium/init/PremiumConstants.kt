// Stand-in for the monetisation library's configuration keys (the values the app's configuration
// may set; defaults: no offer after the intro, no support addresses).
package app.premium.init

import com.telriro.premiumhelper.ConfigParam

object PremiumConstants {
    @JvmField val PH_SHOW_START_LIKE_PRO_AFTER_INTRO = ConfigParam("show_start_like_pro_after_intro", false)
    @JvmField val PH_SUPPORT_EMAIL = ConfigParam("support_email", "")
    @JvmField val PH_SUPPORT_VIP_EMAIL = ConfigParam("support_email_vip", "")
}
