/*
 * Applies the bottom inset from mask 135 to target, which need not be the view the listener is
 * attached to, and keeps its other three paddings.
 */
package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the bottom of the target view by the system bars' insets.
 */
class MultiCallbackAdapter(@JvmField val target: Any?) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(135)
        val targetView = target as View
        targetView.setPadding(
            targetView.paddingLeft,
            targetView.paddingTop,
            targetView.paddingRight,
            insets.bottom
        )
        // Returning CONSUMED stops these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
