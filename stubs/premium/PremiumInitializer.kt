// Stand-in for the monetisation library's interstitial starter (shown after a screen closes): shows no ad.
package premium

import com.telriro.premiumhelper.PremiumHelper

class PremiumInitializer(val helper: PremiumHelper)
