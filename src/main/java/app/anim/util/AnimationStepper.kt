/*
 * Advances an animation by one frame: each call reads the scope's current value, passes only the
 * change since the previous frame to applyDelta, and stores the new value in the shared lastValue.
 * Once its magnitude reaches the target's, the value first goes through coerceToTarget and
 * scope.a() is called.
 */
package app.anim.util

import A.k_2
import D.H0_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class AnimationStepper(private val targetValue: Float, private val lastValue: Ref.FloatRef, private val mutatePriority: H0_2.a, private val onStep: DecrementCallback) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val scope = value as k_2<*, *>
        val velocity: Float = targetValue
        val epsilon = lastValue
        val time = mutatePriority
        val animationStepper = (onStep)
        val referenceTime = scope.e
        if (abs((referenceTime.value as Number).toFloat()) >= abs(velocity)) {
            val elapsedSeconds = coerceToTarget((referenceTime.value as Number).toFloat(), velocity)
            applyDelta(scope, time, animationStepper, elapsedSeconds - epsilon.element)
            scope.a()
            epsilon.element = elapsedSeconds
        } else {
            val delta: Float = (referenceTime.value as Number).toFloat()
            // Example: with lastValue 30 and a current value of 70, a delta of 40 is applied.
            val t = delta - epsilon.element
            applyDelta(scope, time, animationStepper, t)
            epsilon.element = (referenceTime.value as Number).toFloat()
        }
    }
}
