/*
 * Independent helpers that share a few conventions. Longs pack x in the high and y in the low 32
 * bits as float bit patterns; this is used for corner radii and pointer offsets. HashedArraySet
 * keeps sorted hashes parallel to its entries. Also included are feeding pointer positions into
 * per-axis velocity trackers, suspending on a Play services Task, precondition checks with
 * formatted messages, a lifecycle-bound coroutine scope, and a least-squares polynomial fit built
 * on Gram-Schmidt QR.
 */
package app.util3

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import collection.HashedArraySet
import com.google.android.gms.tasks.Task
import containers.HashSearch
import geometry.PackedOffsets
import geometry.RoundedRectangle
import gestures.CoroutineUtils
import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import pointer.HistoricalPoint
import pointer.PointerChange
import tasks.CallerThreadExecutor
import text.LenientFormatter
import util.Errors
import velocity.AxisVelocityTracker
import velocity.PointerVelocityTracker

fun cornerRadius(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Long
): RoundedRectangle {
    // The packed radius holds x in the high and y in the low 32 bits.
    val cornerX = Float.fromBits((radiusX shr 32).toInt())
    val radiusY = Float.fromBits((radiusX and 0xFFFFFFFFL).toInt())
    // The high half is repacked as x and the low half as y, in the same layout, and the result is
    // used for all four corners.
    val radius = (cornerX.toRawBits().toLong() shl 32) or (0xFFFFFFFFL and radiusY.toRawBits().toLong())
    return RoundedRectangle(
        left,
        top,
        right,
        bottom,
        radius,
        radius,
        radius,
        radius
    )
}

fun updatePathCache(cache: PointerVelocityTracker, strokePath: PointerChange, strokeWidth0: Long) {
    // This flag is true when the change is a press; the name is kept as it stands.
    val strokeWidth = CoroutineUtils.changedToDown(strokePath)
    val yCoordinates: AxisVelocityTracker = cache.yTracker
    val xCoordinates: AxisVelocityTracker = cache.xTracker
    // On a press both axis trackers are emptied and the last event time is zeroed, so a new
    // gesture starts with no stale samples.
    if (strokeWidth) {
        xCoordinates.samples.fill(null)
        xCoordinates.sampleIndex = 0
        yCoordinates.samples.fill(null)
        yCoordinates.sampleIndex = 0
        cache.lastEventTime = 0L
    }
    val isCapStart = CoroutineUtils.changedToUp(strokePath)
    val timestamp = strokePath.uptimeMillis
    // A release records no position. Otherwise each historical point is added first with its own
    // time, then the current position at the change's time, so samples arrive in time order.
    if (!isCapStart) {
        val path = strokePath.historical ?: emptyList()
        val size = path.size
        for (pointIndex in 0 until size) {
            val point: HistoricalPoint = path[pointIndex] as HistoricalPoint
            val packet = PackedOffsets.add(point.position, strokeWidth0)
            // The offset result is unpacked as x from the high 32 bits and y from the low 32 bits,
            // each read as float bits.
            val x = (packet shr 32).toInt()
            val y = (packet and 0xFFFFFFFFL).toInt()
            val time = point.uptimeMillis
            xCoordinates.addDataPoint(time, Float.fromBits(x))
            yCoordinates.addDataPoint(time, Float.fromBits(y))
        }
        val point =
            PackedOffsets.add(strokePath.position, strokeWidth0)
        val x = (point shr 32).toInt()
        val y = (point and 0xFFFFFFFFL).toInt()
        xCoordinates.addDataPoint(timestamp, Float.fromBits(x))
        yCoordinates.addDataPoint(timestamp, Float.fromBits(y))
    }

    // A release more than 40 ms after the previous event discards the samples. Example: last 1000,
    // release at 1050 gives 50 > 40, so the trackers are cleared; a release at 1030 keeps them.
    if (CoroutineUtils.changedToUp(strokePath) && timestamp - cache.lastEventTime > 40L) {
        xCoordinates.samples.fill(null)
        xCoordinates.sampleIndex = 0
        yCoordinates.samples.fill(null)
        yCoordinates.sampleIndex = 0
        cache.lastEventTime = 0L
    }

    // This is set unconditionally, so the 40 ms test in the next call compares against this
    // change, even after a reset.
    cache.lastEventTime = timestamp
}

fun HashedArraySet.initHashStorage(capacity: Int) {
    // The two arrays have equal length; indexOfEntry reads hashes[i] as the hash of the entry at
    // array[i].
    hashes = IntArray(capacity)
    array = arrayOfNulls<Any>(capacity)
}

/**
 * Suspends until the [Task] completes and returns its result.
 */
suspend fun <T> awaitTask(task: Task<T>): T {
    // fast path
    if (task.isComplete) {
        // On an already finished task the exception takes precedence, then cancellation, then the
        // result, with no suspension.
        val exception = task.exception
        if (exception != null) {
            throw exception
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            return task.result
        }
    }

    // The listener applies the same three-way rule once the task completes. Cancelling the
    // awaiting coroutine does not cancel the task, because no cancellation handler is registered.
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(CallerThreadExecutor.INSTANCE)
        { t ->
            val exception = task.exception
            if (exception != null) {
                continuation.resumeWithException(exception)
            } else if (task.isCanceled) {
                continuation.resumeWithException(
                    CancellationException(
                        "Task $task was cancelled normally."
                    )
                )
            } else {
                continuation.resume(task.result)
            }
        }
    }
}

fun outOfBoundsMessage(
    index: Int,
    size: Int,
    desc: String
): String {
    // A negative index is reported first. Otherwise the index is taken to exceed size, e.g. (5, 3,
    // "start index") gives "start index (5) must not be greater than size (3)".
    if (index < 0) {
        return String.format("%s (%s) must not be negative", desc, index)
    }
    require(size >= 0) { "negative size: $size" }
    return String.format(
        "%s (%s) must not be greater than size (%s)",
        desc,
        index,
        size
    )
}

fun checkArgumentLong(
    message: String,
    point: Long,
    predicate: Boolean
) {
    // The message is formatted only on failure, with point as its single argument.
    require(predicate) { LenientFormatter.format(message, point) }
}

fun checkArgument(
    predicate: Boolean
) {
    if (!predicate) {
        // Thrown without a message.
        throw IllegalArgumentException()
    }
}

fun checkElementIndex(
    index: Int,
    size: Int
) {
    // Element indexes run from 0 to size - 1. Example: size 3, index 3 gives "index (3) must be
    // less than size (3)"; index -1 gives "must not be negative". A negative size with a
    // non-negative index throws IllegalArgumentException instead.
    if (index in 0 until size) {
        return
    }
    val message = if (index >= 0) {
        require(size >= 0) { "negative size: $size" }
        String.format(
            "%s (%s) must be less than size (%s)",
            "index",
            index,
            size
        )
    } else {
        String.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkNotNull(
    point: Any?,
    message: String
) {
    if (point == null) {
        throw NullPointerException(message)
    }
}

fun checkPositionIndex(
    index: Int,
    size: Int
) {
    // Unlike checkElementIndex, index == size is accepted, so size 3 allows 0 through 3.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
    }
}

fun checkPositionIndexes(
    start: Int,
    end: Int,
    size: Int
) {
    // Valid ranges satisfy 0 <= start <= end <= size. The message blames start first, then end,
    // then their order. Example: start 6, end 7, size 5 blames start; start 2, end 1, size 5 gives
    // "end index (1) must not be less than start index (2)".
    if (start < 0 ||
            end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start < 0 || start > size -> {
                    outOfBoundsMessage(start, size, "start index")
                }
                end < 0 || end > size -> {
                    outOfBoundsMessage(end, size, "end index")
                }
                else -> {
                    String.format(
                        "end index (%s) must not be less than start index (%s)",
                        end, start
                    )
                }
            }
        )
    }

}

fun checkState(
    message: String,
    predicate: Boolean
) {
    // Throws IllegalStateException carrying message when predicate is false.
    check(predicate) { message }
}

/** Computes the dot product of two length `count` vectors, stored in float arrays.  */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    // The length comes from a alone; b must be at least as long.
    val count = a.size
    var result = 0f
    for (c in 0 until count) {
        result += a[c] * b[c]
    }
    return result
}

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
        val internalScopeRef = lifecycle.internalScopeRef.a

        // Returns the stored scope if present. Otherwise it tries to install a new one with
        // compare-and-set; if another caller won the race, the next pass returns theirs and this
        // scope is dropped. SupervisorJob keeps one failed child from cancelling the others.
        while (true) {
            val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }

            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )

            if (internalScopeRef.compareAndSet(null, newScope)) {
                // Registers the new scope with the lifecycle on the main thread.
                newScope.launch(Dispatchers.Main.immediate) {
                    lifecycle.addObserver(newScope)
                }
                return newScope
            }
        }
    }

fun HashedArraySet.indexOfEntry(key: Any?, hash: Int) : Int{
    val N = size
    if (N == 0) {
      return -1
    }
    val index: Int = try {
      // Hashes must be sorted for the binary search. An index failure during the search is
      // reported as ConcurrentModificationException, and a negative result is returned unchanged.
      HashSearch.binarySearch(size, hash, hashes)
    } catch (e: IndexOutOfBoundsException) {
      throw ConcurrentModificationException()
    }
    // If the hash code wasn't found, then the key is most likely not in here
    if (index < 0) {
      return index
    }
    // If the key at the returned index matches, then we've found it
    if (key == array[index]) {
      return index
    }
    // Otherwise, scan the neighbouring entries that share the hash.
    var end = index + 1
    while (end < N && hashes[end] == hash) {
      if (key == array[end]) {
        return end
      }
      end++
    }
    var i = index - 1
    while (i >= 0 && hashes[i] == hash) {
      if (key == array[i]) {
        return i
      }
      i--
    }
    // If the key is missing, the result is the complement of the slot after the last equal hash.
    // Example: equal hashes at 2 and 3 give end 4 and a return of -5, from which a caller recovers
    // 4 as ~(-5).
    return end.inv()
}

/** True when all four corners share one radius whose x and y halves are equal. */
fun RoundedRectangle.isUniform(): Boolean {
    // The check compares raw bits, so a radius packed with x and y both 4f counts as uniform,
    // while 0f and -0f halves do not match.
    return topLeftRadius ushr 32 == (0xFFFFFFFFL and topLeftRadius) &&
        topLeftRadius == topRightRadius && topLeftRadius == bottomRightRadius && topLeftRadius == bottomLeftRadius
}

/** Solves for the curve coefficients, minimizing sum-squared-error at the control points. */
fun solveLeastSquares(
    x: FloatArray,
    y: FloatArray,
    count: Int,
    coefficients: FloatArray
) {
    // Fewer than one point cannot define a fit. x and y must each hold at least count values.
    if (count == 0) {
        Errors.throwIllegalArgument("At least one point must be provided")
    }

    // The degree is capped at 2: 1 point gives a constant, 2 points a line, 3 or more a quadratic.
    // coefficients needs order + 1 slots, and coefficients[i] multiplies x to the power i.
    val order = min(count - 1, 2)
    val terms = order + 1

    // Build the Vandermonde matrix, where each row holds one power of x for every point.
    val vandermonde = Array(terms) { FloatArray(count) }
    // vandermonde[d][p] holds x[p] to the power d; e.g. x = 2 gives 1, 2, 4.
    for (point in 0 until count) {
        vandermonde[0][point] = 1f
        for (degree in 1 until terms) {
            vandermonde[degree][point] = vandermonde[degree - 1][point] * x[point]
        }
    }

    // Compose Q and R matrices, the result of running Gram-Schmidt orthonormalization.
    val qColumns = Array(terms) { FloatArray(count) }
    val rColumns = Array(terms) { FloatArray(terms) }
    for (column in 0 until terms) {
        val qHat = qColumns[column]
        System.arraycopy(vandermonde[column], 0, qHat, 0, count)
        // Each column has its projections onto the earlier orthonormal columns subtracted, which
        // leaves it orthogonal to them before it is normalized.
        for (i in 0 until column) {
            val qI = qColumns[i]
            val dot = dotProduct(qHat, qI)
            for (k in 0 until count) {
                qHat[k] -= dot * qI[k]
            }
        }
        var magSq = dotProduct(qHat, qHat)
        magSq = sqrt(magSq)
        // The magnitude is floored so that dependent columns, such as all x equal, do not divide
        // by zero.
        if (magSq < 1e-06f) {
            magSq = 1e-06f
        }
        val inverseMagnitude = 1f / magSq
        for (k in 0 until count) {
            qHat[k] *= inverseMagnitude
        }
        val rColumn = rColumns[column]
        for (row in 0 until terms) {
            // rColumns[c] holds row c of the upper-triangular R: zero left of the diagonal, and
            // q_c · v_row elsewhere.
            rColumn[row] = if (row < column) 0f else dotProduct(qHat, vandermonde[row])
        }
    }

    // Solve  Rc = Q^T y  via back substitution.
    for (degree in order downTo 0) {
        var sum = dotProduct(qColumns[degree], y)
        val row = rColumns[degree]
        for (column in order downTo degree + 1) {
            sum -= row[column] * coefficients[column]
        }
        coefficients[degree] = sum / row[degree]
    }
}
