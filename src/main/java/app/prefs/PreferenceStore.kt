package app.prefs

import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.talredor.iquitos.mainapp.App

/**
 * The app's default shared preferences (the package name plus "_preferences").
 */
class PreferenceStore(val preferences: SharedPreferences) {

    companion object {
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(): PreferenceStore =
            instance ?: PreferenceStore(PreferenceManager.getDefaultSharedPreferences(App.appContext())).also { instance = it }

        /**
         * A stored value of another type than the one asked for: logged, and the caller uses its
         * default.
         */
        @JvmStatic
        fun reportTypeMismatch(key: String, expectedType: String, e: ClassCastException) {
            Log.w("PreferenceStore", "Preference $key is not of type $expectedType", e)
        }
    }
}
