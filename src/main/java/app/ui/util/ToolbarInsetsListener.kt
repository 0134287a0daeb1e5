package app.ui.util

import C2.n_2
import W7.L_2
import W7.v_2
import android.util.TypedValue
import android.view.View
import androidx.appcompat.R
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity
import g2.D_2

// Serves two callers: [a] reads [activity] as track parameters, [onApplyWindowInsets] as the cleaner screen.
class ToolbarInsetsListener(val activity: Any) : n_2.h_2.a_2<n_2.b_2>, OnApplyWindowInsetsListener {

    /**
     * Builds one n_2.b_2 per track in [trackGroup]; this cast of [activity] fails when the
     * listener was built for the cleaner screen.
     */
    override fun a(rendererIndex: Int, trackGroup: D_2, formatSupports: IntArray): L_2<n_2.b_2> {
        val builder = v_2.a_2<n_2.b_2>()

        // Assumes [formatSupports] has at least trackGroup.a entries; a shorter array throws on
        // indexing.
        for (trackIndex in 0 until trackGroup.a) {
            val formatSupport = formatSupports[trackIndex]
            builder.c(
                n_2.b_2(rendererIndex, trackGroup, trackIndex, activity as n_2.d_2, formatSupport)
            )
        }
        return builder.g()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Throws ClassCastException unless [activity] is a CleanerMainActivity.
        val theme = (activity as CleanerMainActivity)
        val value = TypedValue()
        // Falls back to the AppCompat default height when the theme does not define actionBarSize.
        val actionBarSize =
            if (theme.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                // Converts the complex dimension to whole pixels for the current display density.
                TypedValue.complexToDimensionPixelSize(value.data, theme.resources.displayMetrics)
            } else {
                theme.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
            }

        // Set toolbar height and paddingTop
        theme.binding.toolbar.layoutParams.also { it.height = actionBarSize + systemBars.top }.let {
            // Reassigning layoutParams makes the view pick up the new height; changing the field
            // alone would not request a layout.
            theme.binding.toolbar.layoutParams = it
            // The toolbar grows by the status bar height and pads its content down by the same
            // amount, so the content keeps actionBarSize. Example: 56 + 24 gives height 80 with
            // top padding 24.
            theme.binding.toolbar.setPadding(0, systemBars.top, 0, 0)
        }

        // Set navbar paddingBottom
        theme.binding.content.let {
            // Only the bottom padding tracks the navigation bar; the other sides keep their
            // current values.
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                systemBars.bottom
            )
        }

        // Returns the insets unconsumed so child views still receive them.
        return insets
    }
}
