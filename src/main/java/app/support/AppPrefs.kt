package app.support

import app.common.PrefsBase
import app.common.PrefsBase.DefaultPref
import app.common.PrefsBase.IntPref
import app.common.PrefsBase.KeyPref
import app.prefs.PreferenceStore
import android.content.SharedPreferences
import android.content.res.Resources
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.e_2

/**
 * Preference keys mostly come from string resources, so resource text and stored keys must stay in
 * step.
 */
object AppPrefs : PrefsBase() {


    val resources: Resources = App.res
    val preferenceStore = PreferenceStore.getInstance()
    private val context = App.appContext()
    /**
     * Opens the same file the default shared-preferences helper uses, the package name plus
     * "_preferences", in private mode (0).
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0)


    val firstStartPref: KeyPref =
        KeyPref(this, resources.getString(R.string.key_first_start))

    val autostartDirectMessagePref: KeyPref =
        KeyPref(this, resources.getString(R.string.key_autostart_direct_message))

    val countKeywordPref: IntPref =
        IntPref(this, resources.getString(R.string.key_count_keyword))


    val darkModePref =
        DefaultPref(this, resources.getString(R.string.key_dark_mode), "system_default")

    val keyboardEnabledPref: KeyPref =
        KeyPref(this, resources.getString(R.string.key_keyboard_enabled))

    /**
     * Falls back to "com.whatsapp" when no session app has been stored.
     */
    val lastSessionAppPref =
        DefaultPref(this, "last_session_app", "com.whatsapp")
    var lastSessionApps: String by lastSessionAppPref

    val isPremium: Boolean
        get() {
            val premiumHelper = e_2.a_2.a()
            return premiumHelper.d.j()
        }

    val userSessionCountPref: IntPref = IntPref(this,
        resources.getString(R.string.key_user_session_count))

    /**
     * Reads with a default of 1, so a fresh install counts as its first session.
     */
    val userSessionCount: Int
        get() {
            val key = userSessionCountPref.key
            return try {
                preferenceStore.preferences.getInt(key, 1)
            } catch (e: ClassCastException) {
                PreferenceStore.reportTypeMismatch(key, "Int", e)
                1
            }
        }

    val developerModePref: KeyPref = KeyPref(this,
        resources.getString(R.string.key_developer_mode))


        val documentTreePref: DefaultPref = DefaultPref(this,
            "document_tree_location", "")

        fun setUserSessionCount(i: Int) {
            // commit() writes synchronously, so the new count is on disk before this returns.
            preferenceStore.preferences.edit().putInt(userSessionCountPref.key, i).commit()
        }

        /**
         * Delegates to documentTreePref; an empty string means no location has been stored.
         */
        var documentTreeLocation: String by documentTreePref

}
