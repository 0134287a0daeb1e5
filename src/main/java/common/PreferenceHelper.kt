package common

import androidx.preference.PreferenceManager
import com.talredor.iquitos.mainapp.App

/**
 * Writes to the app's default shared preferences.
 */
object PreferenceHelper {
    fun put(key: String, value: String) {
        PreferenceManager.getDefaultSharedPreferences(App.appContext()).edit().putString(key, value).apply()
    }
}
