package app.common

import android.content.SharedPreferences
import app.prefs.PreferenceStore
import kotlin.reflect.KProperty

/**
 * Base of a preferences object. Its prefs live in the app's default shared preferences, each under
 * its key.
 */
abstract class PrefsBase {

    private val prefs: SharedPreferences
        get() = PreferenceStore.getInstance().preferences

    class KeyPref(val owner: PrefsBase, val key: String)

    class IntPref(val owner: PrefsBase, val key: String)

    /**
     * A string pref read and written as a delegated property; [default] while nothing is stored.
     */
    class DefaultPref(val owner: PrefsBase, val key: String, val default: String) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
            owner.prefs.getString(key, default) ?: default

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            owner.prefs.edit().putString(key, value).apply()
        }
    }
}
