package logging

import android.util.Log

/**
 * Debug log of the app.
 */
object AppLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * The logger the permission requester writes its warnings and errors to.
     */
    val logger: AppLogger get() = this

    fun warn(message: String) {
        Log.w("AppLogger", message)
    }

    fun error(message: String) {
        Log.e("AppLogger", message)
    }
}
