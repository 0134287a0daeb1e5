package settings

import android.content.Context
import app.support.AppPrefs

/**
 * The intro's and the scan screen's settings, kept in the app's preferences.
 */
object AppSettings {

    /**
     * True until the intro is finished or the scan screen is opened.
     */
    var isFirstLaunch: Boolean
        get() = AppPrefs.sharedPreferences.getBoolean("is_first_launch", true)
        set(value) = AppPrefs.sharedPreferences.edit().putBoolean("is_first_launch", value).apply()

    /**
     * How many times the scan screen was opened.
     */
    var scanOpenCount: Int
        get() = AppPrefs.sharedPreferences.getInt("scan_open_count", 0)
        set(value) = AppPrefs.sharedPreferences.edit().putInt("scan_open_count", value).apply()

    fun hasPremium(): Boolean = AppPrefs.isPremium

    /**
     * The app chosen in the intro ("com.whatsapp" or "other") is the session app MainActivity opens.
     */
    fun setSelectedApp(context: Context, app: String) {
        AppPrefs.lastSessionApps = app
    }
}
