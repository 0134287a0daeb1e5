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

    /** The same log, for the callers that reach it as an instance. */
    @JvmStatic
    val instance: AppLogger get() = this

    fun printLog(message: String, throwable: Throwable?) {
        Log.e("AppLogger", message, throwable)
    }
}
