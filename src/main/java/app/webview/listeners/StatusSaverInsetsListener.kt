package app.webview.listeners

import android.util.TypedValue
import android.view.View
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity
import insets.InsetsListener
import insets.WindowInsetsInfo

class StatusSaverInsetsListener(private val activity: StatusSaverActivity): InsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsInfo): WindowInsetsInfo {
        val encoded = insets
        val systemInsets = insets.impl.getInsets(7)

        //Set the toolbar height and top padding so that it does not overlap the status bar
        val actionBarHeight: Int
        val tv = TypedValue()
        val act = activity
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

        //add padding to the bottom of the parent layout
        //so that the view appears respecting the system bars insets
        val absoluteLayout = act.binding.parentLayout
        absoluteLayout.setPadding(
            absoluteLayout.getPaddingLeft(),
            absoluteLayout.getPaddingTop(),
            absoluteLayout.getPaddingRight(), systemInsets.bottom
        )

        return encoded
    }
}
