/*
 * Records the constraints each layout pass gives a Compose node and hands them to Coil as the
 * image size. The measure pass calls updateConstraints, which stores the constraints and resumes
 * every coroutine parked in size(). size() parks only while the stored constraints are zero, so a
 * request started before the first measure waits for it.
 */
package app.layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConstraintsSizeResolver : SizeResolver, LayoutModifier {
    /**
     * Starts at zero so that size() waits for a real measure pass instead of returning a zero
     * size.
     */
    var lastConstraints = Constraints.fixed(0, 0)
    var waiters = ArrayList<Continuation<Unit>>()

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        updateConstraints(constraints)

        val placeable = measurable.measure(constraints)

        return placeable.run {
            layout(width, height) {
                placeable.place(0, 0)
            }
        }
    }

    override suspend fun size(): Size {
        // Suspend until a measure pass delivers non-zero constraints.
        if (lastConstraints.isZero) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine { continuation ->
                    waiter = continuation
                    waiters += continuation
                }
            } finally {
                // This also runs on cancellation and drops the cancelled waiter. After a normal
                // resume, updateConstraints has already replaced the list, so this finds nothing.
                waiters.remove(waiter)
            }
        }

        @Suppress("KotlinConstantConditions")
        val width = if (lastConstraints.maxWidth != Constraints.Infinity) {
            Dimension.Pixels(lastConstraints.maxWidth)
        } else {
            // An unbounded side, such as the height inside a vertical scroll, becomes Undefined
            // instead of a pixel count.
            Dimension.Undefined
        }
        val height = if (lastConstraints.maxHeight != Constraints.Infinity) {
            Dimension.Pixels(lastConstraints.maxHeight)
        } else {
            Dimension.Undefined
        }
        return Size(width, height)
    }

    fun updateConstraints(constraints: Constraints) {
        lastConstraints = constraints
        if (!constraints.isZero && waiters.isNotEmpty()) {
            val pending = waiters
            // Swapping in a fresh list before resuming keeps the loop off the list that resumed
            // coroutines remove themselves from.
            waiters = ArrayList()
            pending.forEach { it.resume(Unit) }
        }
    }

}
