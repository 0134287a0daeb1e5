/*
 * Splits one insets dispatch across two views. Target gets the top inset as its top padding and
 * extra gets the bottom inset as its bottom padding, and each keeps its other sides.
 */
package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(@JvmField val target: Any?, @JvmField val extra: Any?) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

        val insets = windowInsets.getInsets(135)

        val targetView = target as View
        targetView.setPadding(
            targetView.getPaddingLeft(),
            insets.top,
            targetView.getPaddingRight(),
            targetView.getPaddingBottom()
        )
        (extra as View).setPadding(
            (extra as View).getPaddingLeft(),
            (extra as View).getPaddingTop(),
            (extra as View).getPaddingRight(),
            insets.bottom
        )
        // The insets are consumed, so descendants receive none.
        return WindowInsetsCompat.CONSUMED

    }

}
