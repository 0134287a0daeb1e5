/*
 * Fills the splash progress bar from 0 to 1 with an ease-in-out curve, starting after a one-second
 * delay and lasting half a second. When the animation ends, it notifies the step's listener, if
 * one is set. The animator is also handed to AnimUtils with the activity lifecycle and ON_STOP.
 * setupAnimation does no work here.
 */
package app.splash

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import app.anim.util.AnimUtils
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class ProgressSplashState(activity: PHSplashActivity) : SplashStep(activity) {
    /**
     * The view lookup is deferred until first access, which happens in start(), not when the step
     * is constructed.
     */
    val progressBar: ProgressBar by lazy { activity.findViewById<ProgressBar>(R.id.progress) }
    override fun start() {
        AnimUtils.createAnimator(progressBar, 0f, 1f).apply {
            startDelay = 1000
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // The framework also calls onAnimationEnd after a cancel, so the listener runs
                // whether the bar finished or was stopped; a null listener means nobody is told.
                override fun onAnimationEnd(animation: Animator) {
                    listener?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            AnimUtils.doOnLifecycleEvent(this, activity.lifecycle, Lifecycle.Event.ON_STOP)
        }.start()
    }

    override fun setupAnimation() {}
}
