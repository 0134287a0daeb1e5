/*
 * Reports whether the calling thread is not Android's main thread.
 */
package app.threads

import android.os.Looper

class NotMainThreadCheck : () -> Any {
    override fun invoke(): Any {
        return !Looper.getMainLooper().isCurrentThread
    }
}
