/*
 * Supplies a lazily created view. Mode 0 finds the splash activity's title TextView; any other
 * mode inflates a layout, with no parent, from target's a.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class SplashViewFactory(
    private val target: Any,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> (target as PHSplashActivity).findViewById<TextView>(R.id.title)
            else -> View.inflate((target as u1.j_2.b_2).a, 2131558757, null) as ViewGroup
        }
    }
}
