/*
 * Binary search of a sorted LongArray: the index of a match, or else minus one minus the insertion
 * point.
 */
package app.util

fun binarySearchLongs(array: LongArray, key: Long): Int {
    var low = 0
    var high = array.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array.get(mid)
        if (key > midValue) {
            low = mid + 1
        } else {
            if (key >= midValue) return mid
            high = mid - 1
        }
    }
    // With [1, 3, 5] and key 4, low ends at 2, so the result is -3.
    return -(low + 1)
}

fun Any.unwrapBuffer(): io.ktor.util.internal.b_2 {
    return (this as? io.ktor.util.internal.d_2)?.a ?: (this as io.ktor.util.internal.b_2)
}
