/*
 * Sizes the settings activity's toolbar wrapper to the action bar height plus the top inset and
 * pads its parent layout by the bottom inset. The bar height comes from the theme's actionBarSize,
 * or from a dimension resource when the theme does not resolve it.
 */
package app.callbacks

import android.util.TypedValue
import android.view.View
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.R

class SettingsInsetsListener(@JvmField val target: Any?, @JvmField val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        val insets = p1.getInsets(7)
        val tv = TypedValue()
        val activity = target as SettingsActivity
        val actionBarHeight =
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics())
            } else {
                activity.getResources().getDimensionPixelSize(R.dimen.default_actionbar_height)
            }
        val layoutParams = activity.binding.toolbarWrapper.getLayoutParams()
        val top = insets.top
        // With actionBarSize at 56dp on a 2.75 density screen (154 px) and a 66 px top inset, the
        // wrapper becomes 220 px tall with 66 px of top padding.
        layoutParams.height = actionBarHeight + top
        activity.binding.toolbarWrapper.setLayoutParams(layoutParams)
        activity.binding.toolbarWrapper.setPadding(0, top, 0, 0)
        val parentLayout = activity.binding.parentLayout
        parentLayout.setPadding(
            parentLayout.getPaddingLeft(),
            parentLayout.getPaddingTop(),
            parentLayout.getPaddingRight(),
            insets.bottom
        )
        // The insets go back unconsumed, so children can still apply them.
        return p1
    }
}
