/*
 * Implements three interfaces on one object. Each method casts activity to a different type, so
 * the instance only works for the callback matching what it was built with.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.telriro.premiumhelper.ui.splash.WarmSplashActivity
import app.listeners.p0_2
import app.listeners.r0_2
import x1.i0_2
import x1.t_2

class WarmSplashInsetsHandler(
    private val activity: Any,
) : t_2,
    Y6.r_2.a_2,
    k0.i_2 {

    /**
     * The margin is the base dimension plus the inset's d. Example: a 48 px base and a d of 63
     * give a 111 px margin. A null d view is left unchanged.
     */
    override fun c(view: View, windowInsets: i0_2): i0_2 {
        // 7 = status bars, navigation bars and caption bar
        val insets = windowInsets.a.g(7)
        (activity as WarmSplashActivity).d?.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.splash_bottom_margin) + insets.d
            }
        }
        return i0_2.b
    }

    /**
     * Delegates unchanged to k0.e_2.a with the cast activity.
     */
    override fun d(input: Double): Double {
        return k0.e_2.a(activity as k0.p_2, input)
    }

    override fun invoke(o: Any) {
        (o as r0_2.c_2).V((activity as p0_2).f)
    }
}
