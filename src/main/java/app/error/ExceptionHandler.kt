package app.error

import android.util.Log

/**
 * Logs the stack of an exception that was caught and handled by the caller.
 */
object ExceptionHandler {
    fun handleManualException(stackTrace: Array<StackTraceElement>) {
        Log.w("ExceptionHandler", stackTrace.joinToString("\n\tat "))
    }
}
