/*
 * Sizes a CleanerActivity's app bar and content container to the window insets. The app bar's
 * height becomes the top inset plus the action bar height, and it is padded down by the top inset.
 * The content container gets the bottom inset as bottom padding. The activity must be a
 * CleanerActivity, or the cast throws.
 */
package app.insets

import android.util.TypedValue
import android.view.View
import androidx.appcompat.R
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class CleanerInsetsListener(private val activity: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val companion = CleanerActivity.Companion
        val navigationInfo = insets.getInsets(7)
        
        val tv = TypedValue()
        val theme = activity as CleanerActivity
        
        // Uses the theme's actionBarSize when it resolves, else the AppCompat default height.
        val actionBarHeight = if (theme.theme.resolveAttribute(
                android.R.attr.actionBarSize, tv, true
            )
        ) TypedValue.complexToDimensionPixelSize(tv.data, theme.resources.displayMetrics) else theme.resources.getDimensionPixelSize(
            R.dimen.abc_action_bar_default_height_material
        )

        val param = theme.binding.appBar.layoutParams
        // For example, a 63 px top inset and a 147 px action bar give a 210 px app bar.
        param.height = navigationInfo.top + actionBarHeight
        theme.binding.appBar.layoutParams = param

        theme.binding.appBar.setPadding(0, navigationInfo.top, 0, 0)
        var content = theme.binding.contentContainer
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, navigationInfo.bottom)
        return insets
    }
}
