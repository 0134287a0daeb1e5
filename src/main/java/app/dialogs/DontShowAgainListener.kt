package app.dialogs

import android.content.SharedPreferences
import android.widget.CompoundButton

/**
 * Stores the "don't show again" box: checked means the VPN warning is not shown any more.
 */
class DontShowAgainListener(private val preferences: SharedPreferences) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.edit().putBoolean("sp_key_show_avoid_using_vpn_dialog", !isChecked).apply()
    }
}
