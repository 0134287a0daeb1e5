/*
 * Sizes WebViewActivity's toolbar and bottom panel from the system bar insets each time insets are
 * dispatched. The toolbar grows by the top inset and pads its content below it, the bottom panel
 * takes the bottom inset as margin, and the insets are returned unchanged so other views still
 * receive them.
 */
package app.webview.listeners

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity

class WebViewInsetsListener(private val activity: Any) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val value = TypedValue()
        val webViewActivity = activity as WebViewActivity
        // Uses the theme's actionBarSize converted to pixels, falling back to
        // R.dimen.top_toolbar_height when the theme does not resolve it. Example: 56dp at density
        // 3 gives 168 px; with a 72 px top inset the toolbar becomes 240 px tall with 72 px top
        // padding.
        val actionBarHeight =
            if (webViewActivity.theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    value,
                    true
                )
            ) {
                TypedValue.complexToDimensionPixelSize(
                    value.data,
                    webViewActivity.resources.displayMetrics
                )
            } else {
                webViewActivity.resources.getDimensionPixelSize(R.dimen.top_toolbar_height)
            }
        val toolbarHeight = actionBarHeight + insetsBars.top
        with(webViewActivity.binding.toolbar) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = toolbarHeight
            }
            setPadding(0, insetsBars.top, 0, 0)
        }
        // The margin is applied only when the panel uses ConstraintLayout params; reassigning
        // layoutParams makes the view lay out again.
        val params = webViewActivity.binding.bottomPanel.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.bottomMargin = insetsBars.bottom // Keeps the bottom panel above the system bars
            webViewActivity.binding.bottomPanel.layoutParams = params
        }
        return insets
    }

}
