/*
 * Animates a float toward an offset that the OffsetProvider derives from the target value. b calls
 * runAnimation, which works inside the mutatePriority coroutine context: it seeds a shared
 * remaining offset, animates through animateTo with a DecrementCallback that deducts each step
 * from it, then calls the step callback with 0. animateTo picks a decay-based or a spec-based
 * step, or skips both when the offset or the target is zero.
 */
package app.anim.util

import A.A_2
import A.Q_2
import A.o_2
import A.p_2
import D.H0_2
import D.V0_2
import D.p0_2
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatAnimation(private val activity: OffsetProvider, private val animatable: A_2<Float>, private val animationSpec: Q_2) : V0_2 {
    private val mutatePriority: p0_2.a = p0_2.c
    override suspend fun b(priority: H0_2.a, targetValue: Float, function2: (Float) -> Unit): Float {
        val result = runAnimation(priority, targetValue, function2)
        // After the run, remainingOffset holds whatever the steps did not deduct; only a nonzero
        // remainder makes b report the number from result.state.b().
        if (result.remainingOffset != 0f) return (result.state.b() as Number).toFloat()
        return 0f
    }

    private suspend fun runAnimation(priority: H0_2.a, targetValue: Float, function2: (Float) -> Unit): AnimationResult {
        val result = withContext(mutatePriority) {
            val remainingOffset = Ref.FloatRef()
            remainingOffset.element = activity.targetOffset(targetValue)
            // Argument order matters: animateTo's targetValue parameter receives the remaining
            // offset and its velocity parameter receives targetValue.
            val state = animateTo(priority, remainingOffset.element, targetValue, DecrementCallback(remainingOffset, function2))
            AnimationResult(remainingOffset.element, state)
        }
        // Runs after withContext returns, so the zero call happens outside the mutatePriority
        // context.
        function2.invoke(0f)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatAnimation && other.animationSpec == animationSpec && other.animatable == animatable && other.activity == activity
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = 31 * result + animatable.hashCode()
        result = 31 * result + activity.hashCode()
        return result
    }

    companion object {
        private suspend fun FloatAnimation.animateTo(priority: H0_2.a, targetValue: Float, velocity: Float, onStep: DecrementCallback) =
            if (abs(targetValue) == 0f || abs(velocity) == 0f) {
                o_2.a(28, targetValue, velocity)
            } else {
                // Decay when its natural end reaches the offset, otherwise run the animation spec
                val animator: FlingStep = if (abs((animatable.a().b(p_2(0f), p_2(velocity)) as p_2).a) >= abs(targetValue)) DecayFlingStep(animatable) else SpecFlingStep(animationSpec)
                val threshold = flingThreshold
                animator.animate(priority, targetValue, velocity, onStep).state
            }
    }
}
