/*
 * Like DecrementCallback, deducts each delta from the shared remainingOffset, then reports the new
 * remainder to performDrag.
 */
package app.anim.util

import kotlin.jvm.internal.Ref

class DecrementCallbackAlt(
    private val remainingOffset: Ref.FloatRef,
    private val performDrag: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        remainingOffset.element -= delta
        performDrag(remainingOffset.element)
    }
}
