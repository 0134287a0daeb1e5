/*
 * Either forwards its fields and argument to kb0.b or, on a preference click, builds settings from
 * the clicked OpenSettingsPreference. It then opens PHSettingsActivity with those settings as
 * extras, using context to start it.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import androidx.preference.Preference
import com.telriro.premiumhelper.ui.preferences.common.OpenSettingsPreference
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import yads.af_2
import yads.hm1
import yads.kb0
import yads.mf1
import yads.ye_2

class PreferenceClickListener(@JvmField val target: Any?, @JvmField val context: Any?) : mf1,
    Preference.OnPreferenceClickListener {

    override fun invoke(info: Any?) {
        kb0.b(target as ye_2, context as hm1, info as af_2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val builder = com.telriro.premiumhelper.ui.settings.b_2.a_2()
        val key = (target as OpenSettingsPreference).P
        // A null P leaves the builder's own value for a in place.
        if (key != null) {
            builder.a = key
        }

        val settings = builder.a()

        val settingsContext = (context) as Context
        val intent = Intent(settingsContext, PHSettingsActivity::class.java)
        intent.putExtras(settings.a())
        settingsContext.startActivity(intent)
        // True marks the click as handled.
        return true
    }
}
