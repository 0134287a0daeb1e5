/*
 * Subtracts each step's delta from the shared remaining offset and passes the new remainder to
 * performDrag.
 */
package app.anim.util

import kotlin.jvm.internal.Ref

class DecrementCallback(
    private val remainingOffset: Ref.FloatRef,
    private val performDrag: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        remainingOffset.element -= delta
        performDrag(remainingOffset.element)
    }
}
