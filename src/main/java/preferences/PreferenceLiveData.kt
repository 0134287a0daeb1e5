package preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Emits the value stored under [key] while observed, and again each time that key changes.
 */
abstract class PreferenceLiveData<T> : LiveData<T>() {
    lateinit var preferences: SharedPreferences
    lateinit var key: String
    var defaultValue: T? = null
    lateinit var listener: SharedPreferences.OnSharedPreferenceChangeListener

    abstract fun read(): T

    override fun onActive() {
        super.onActive()
        value = read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    class ChangeListener(private val liveData: PreferenceLiveData<*>) :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == liveData.key) liveData.refresh()
        }
    }

    fun refresh() {
        value = read()
    }
}
