package preferences

class BooleanPreferenceLiveData : PreferenceLiveData<Boolean>() {
    override fun read(): Boolean = preferences.getBoolean(key, defaultValue ?: false)
}
