/*
 * Watches taps near the bottom panel edge while the web view blocks descendant focus, and shows
 * the use-rotate toast when two such taps land close in time and position. Tap state lives on the
 * activity in lastEventTime and scaleFactor.
 */
package app.webview.listeners

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import app.common.ToastUtils
import kotlin.math.abs

class WebViewTouchListener(private val activity: WebViewActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        // Touches close to the bottom panel edge while the web view blocks focus may show the rotate hint
        if (activity.binding.webView.descendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS && event.action == 0) {
            val y = event.y
            val
            recyclerViewContainerHeight =
                activity.binding.bottomPanel.height
            if (abs((y - recyclerViewContainerHeight).toDouble()) < 160.0) {
                // Example: a tap at x=500 records the time; a second within 1300 ms at x=560 is 60
                // px away, under 180, so the toast shows and lastEventTime resets to 0 so the next
                // tap starts a new pair.
                if (System.currentTimeMillis() - activity.lastEventTime >= 1300) {
                    activity.lastEventTime = System.currentTimeMillis()
                    activity.scaleFactor = event.x
                    event.y.toDouble()
                } else if (abs((activity.scaleFactor - event.x).toDouble()) < 180.0) {
                    ToastUtils.show(activity.getString(R.string.use_rotate))
                    activity.lastEventTime = 0
                } else {
                    activity.lastEventTime = System.currentTimeMillis()
                    activity.scaleFactor = event.x
                    event.y.toDouble()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the web view still handles the touch.
        return false
    }
}
