/*
 * Handles window insets for the chat activity held in target, sizing that activity's views rather
 * than the view passed in. The bar height comes from the theme's actionBarSize or, if the theme
 * lacks it, from a dimension resource. Every dispatch recomputes the sizes from scratch, and the
 * insets are returned unconsumed so child views still receive them.
 */
package app.callbacks

import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.mainapp.R

/**
 * The chat screen's insets listener (kind 2): the toolbar wrapper grows by the top inset and the
 * container is padded by the bottom one. The file's other roles were pieces of outside libraries.
 */
class ActivityInsetsListener(@JvmField val target: Any?, @JvmField val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(7)

        val tv = TypedValue()
        val activity = target as ChatActivity

        val actionBarHeight =
            if (activity.getTheme()
                    .resolveAttribute(android.R.attr.actionBarSize, tv, true)
            ) {
                TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    activity.getResources().getDisplayMetrics()
                )
            } else {
                activity.getResources().getDimensionPixelSize(R.dimen.default_actionbar_height)
            }

        val layoutParams = activity.binding.toolbarWrapper.getLayoutParams()
        val top = insets.top
        // The height is set to bar plus inset, not added to the current height, so repeated
        // dispatches never grow it: a 147 px bar with a 63 px top inset gives 210 px each time.
        layoutParams.height = actionBarHeight + top
        activity.binding.toolbarWrapper.setLayoutParams(layoutParams)

        // The top padding pushes the toolbar content below the inset, leaving exactly the bar
        // height for it.
        activity.binding.toolbarWrapper.setPadding(0, top, 0, 0)

        val container = activity.binding.container
        container.setPadding(
            container.getPaddingLeft(),
            container.getPaddingTop(),
            container.getPaddingRight(),
            insets.bottom
        )
        return windowInsets
    }
}
