/*
 * Runs one of two click actions chosen by mode. Mode 0 starts the recovered-media fragment's
 * permission request. Any other mode works only in debug mode: it puts temporary one-time-offer
 * values into the shared PremiumHelper remote config, then restores them in the background. The
 * target is untyped and is cast separately for each mode.
 */
package app.recovered

import android.view.View
import android.widget.Toast
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import offers.restoreOfferSettings
import settings.ConfigKeys

class ActionClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as RecoveredMediasFragment
                fragment.permissionRequester.request()
            }

            else -> {
                // Any nonzero mode lands here, and the cast throws ClassCastException for any
                // other target type.
                val activity = target as PhSecretSettingsActivity

                with(PremiumHelper.get()) {
                    val config = remoteConfigManager
                    // Outside debug mode only a toast and a tracking event happen, and no config
                    // value changes.
                    if (!config.appConfig.isDebugMode) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.ph_preferences_debug_ph_debug_title),
                            Toast.LENGTH_LONG
                        ).show()
                        tracker.track(activity, "PhSecretActivity")
                        return@with
                    }

                    // Read before 0 is put below, so the saved value is the prior one, which may
                    // be null.
                    val oldStartSession =
                        config[ConfigKeys.PH_ONETIME_START_SESSION] as Int?

                    config.put(ConfigKeys.PH_ONETIME_START_SESSION, 0)

                    // Needs a non-null String under this key or the cast throws. The value read
                    // here, possibly empty, is what restoring receives, not the test SKUs put
                    // next.
                    val offerSku =
                        config[ConfigKeys.PH_ONETIME_OFFER_SKU] as String

                    if (offerSku.isEmpty()) {
                        config.put(
                            ConfigKeys.PH_ONETIME_OFFER_SKU,
                            "test_premium_v1_trial_7d_yearly"
                        )
                        config.put(
                            ConfigKeys.PH_ONETIME_OFFER_STRIKETHROUGH_SKU,
                            "test_premium_v1_trial_7d"
                        )
                    }

                    tracker.track(activity, "PhSecretActivity")

                    // Launched in GlobalScope, so it outlives this click and the activity.
                    GlobalScope.launch(Dispatchers.IO) {
                        restoreOfferSettings(
                            remoteConfig = config,
                            oldStartSession = oldStartSession,
                            oldOfferFullSku = offerSku
                        )
                    }
                }
            }
        }
    }
}
