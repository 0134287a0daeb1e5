package app.cleaner2

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Shows each animated count in [textView], formatted into [payload].
 */
class TextAnimationUpdateListener(
    private val payload: String,
    private val textView: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.text = String.format(payload, animation.animatedValue.toString())
    }
}
