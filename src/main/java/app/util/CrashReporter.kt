package app.util

import android.util.Log

/**
 * Reports caught exceptions to the log.
 */
class CrashReporter private constructor() {

    fun report(throwable: Throwable) {
        Log.e("CrashReporter", throwable.message, throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
