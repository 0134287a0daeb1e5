package handlers

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity

/**
 * Makes the text views of the overlay hint's text switcher.
 */
class OverlayViewFactory(private val activity: OverlayActivity) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = TextView(activity).apply {
        gravity = Gravity.CENTER
        textSize = 18f
    }
}
