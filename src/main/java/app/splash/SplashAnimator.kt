/*
 * Runs the splash step that hides the title and drives the splash screen through splashScreen.a.
 * start() sets the title fully transparent and passes a false-returning lambda to b.
 * setupAnimation runs the parent setup first, then passes a true-returning lambda to b and
 * registers a SplashActionHandler with mode 0. The nested listeners call the provider's a.d() when
 * an animation starts and the step's listener when one ends.
 */
package app.splash

import android.animation.Animator
import android.widget.ImageView
import android.widget.TextView
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class SplashAnimator(activity: PHSplashActivity) : LoaderSplashStep(activity) {
    val logo: ImageView by lazy { activity.findViewById<ImageView>(R.id.logo) }
    /**
     * Resolved lazily by SplashViewFactory in mode 0, which looks up the title TextView. It is
     * typed Any?, so callers must cast it.
     */
    val title: Any? by lazy(SplashViewFactory(activity, 0))
    override fun start() {
        (title as TextView).alpha = 0f
        splashScreen.a.b { false }
    }

    override fun setupAnimation() {
        super.setupAnimation()
        splashScreen.a.b { true }
        splashScreen.a.c(SplashActionHandler(this, 0))
    }

    class SplashStartListener(private val splashScreenViewProvider: u1.j_2) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            splashScreenViewProvider.a.d()
        }

        override fun onAnimationEnd(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    class SplashEndListener(private val splashAnimator: SplashAnimator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        /**
         * This also fires after a cancel, so the listener is invoked in either case.
         */
        override fun onAnimationEnd(animation: Animator) {
            splashAnimator.listener?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
