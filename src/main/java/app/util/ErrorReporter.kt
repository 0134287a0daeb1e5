package app.util

import android.util.Log

object ErrorReporter {
    fun log(message: String) {
        Log.e("ErrorReporter", message)
    }
}
