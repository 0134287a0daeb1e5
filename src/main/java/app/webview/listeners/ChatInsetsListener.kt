/*
 * Fits the direct-chat screen to the system bars whenever window insets arrive. The toolbar grows
 * by the top inset and is padded down by the same amount, and the bottom bar is padded by the
 * bottom inset. Sizes are set outright rather than added, so repeated inset passes give the same
 * layout. The insets are handed back exactly as received.
 */
package app.webview.listeners

import android.util.TypedValue
import android.view.View
import com.talredor.iquitos.mainapp.R
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity

class ChatInsetsListener(private val activity: DirectChatActivity): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val encoded = insets
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        //Set the toolbar height and top padding so that it does not overlap the status bar
        val actionBarHeight: Int
        val tv = TypedValue()
        val act = activity
        // The theme's actionBarSize is used when it resolves, otherwise the app's actionbar_height
        // dimension. For example, 56dp at density 3 gives 168 px, and a 72 px top inset then makes
        // the toolbar 240 px tall.
        if (act.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                act.resources.displayMetrics
            )
        }else{
            actionBarHeight = act.resources.getDimensionPixelSize(R.dimen.actionbar_height)
        }

        val topInset = systemInsets.top
        val lp = act.binding.toolbar.layoutParams
        lp.height = actionBarHeight + topInset
        act.binding.toolbar.setLayoutParams(lp)
        act.binding.toolbar.setPadding(0, topInset, 0, 0)

        //add bottom padding so that the view appears respecting the system bars insets
        act.binding.bottomBar.setPadding(
            act.binding.bottomBar.getPaddingLeft(),
            act.binding.bottomBar.getPaddingTop(),
            act.binding.bottomBar.getPaddingRight(), systemInsets.bottom
        )

        return encoded
    }
}
