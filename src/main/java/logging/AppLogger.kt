package logging

import android.util.Log

/**
 * Debug log of the app.
 */
object AppLogger {
    private const val TAG = "App"

    /** The same log, for the callers that reach it through a logger. */
    @JvmStatic
    val logger: AppLogger
        get() = this

    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun printLog(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
