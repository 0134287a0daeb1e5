package handlers

import android.view.View
import android.widget.Switch

/**
 * Shows the overlay hint's switch again once it has been reset out of sight.
 */
class SwitchHideRunnable(private val switch: Switch?) : Runnable {
    override fun run() {
        switch?.visibility = View.VISIBLE
    }
}
