package whatsapp.directchat

import android.widget.CompoundButton
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.R

/**
 * Stores the autofill toggle under its preference key; the sheet's observer reads it back.
 */
class ToggleChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val key = AppPrefs.resources.getString(R.string.whatsapp_autofill_pref)
        AppPrefs.sharedPreferences.edit().putBoolean(key, isChecked).apply()
    }
}
