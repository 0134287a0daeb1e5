/*
 * Resizes the cleaner activity's views on each inset dispatch: the toolbar's height becomes the
 * action bar size plus the top system-bar inset, with that inset as its top padding, and the
 * content view's bottom padding becomes the bottom inset.
 */
package app.ui.util

import android.util.TypedValue
import android.view.View
import androidx.appcompat.R
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity

// Fits the cleaner screen's toolbar and content to the system bars.
class ToolbarInsetsListener(val activity: Any) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Any activity other than CleanerMainActivity throws ClassCastException here.
        val theme = (activity as CleanerMainActivity)
        val value = TypedValue()
        val actionBarSize =
            if (theme.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                TypedValue.complexToDimensionPixelSize(value.data, theme.resources.displayMetrics)
            } else {
                // Fallback for when the theme does not resolve actionBarSize.
                theme.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
            }

        // Set toolbar height and paddingTop
        theme.binding.toolbar.layoutParams.also { it.height = actionBarSize + systemBars.top }.let {
            // Reassigning layoutParams requests a new layout, so the changed height takes effect.
            theme.binding.toolbar.layoutParams = it
            theme.binding.toolbar.setPadding(0, systemBars.top, 0, 0)
        }

        // Set navbar paddingBottom
        theme.binding.content.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                systemBars.bottom
            )
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
