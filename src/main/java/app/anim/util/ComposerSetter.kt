package app.anim.util

import D.g0_2
import K.d_2
import androidx.compose.runtime.Composer
import He.c_2
import ie.J_2
import ie.M_2
import java.util.ArrayList

fun J_2.collectEntries(fqName: c_2, dst: ArrayList<Any?>) {
    // M_2 fills dst itself via a. Any other receiver returns a collection that is appended to dst.
    if (this is M_2) a(fqName, dst) else dst.addAll(c(fqName) as Collection<Any?>)
}

fun J_2.getEntries(fqName: c_2): ArrayList<Any?> {
    val out = ArrayList<Any?>()
    collectEntries(fqName, out)
    return out
}

fun J_2.hasNoEntries(fqName: c_2): Boolean {
    // For a non-M_2 receiver, the full list is built only to test for emptiness.
    return if (this is M_2) b(fqName) else getEntries(fqName).isEmpty()
}

fun d_2.readFloatComponent(): Float {
    // Two floats packed in one Long. Horizontal reads the high half: 0x3F800000_40000000 gives
    // 1.0f, otherwise 2.0f.
    return if (l().f() == g0_2.Horizontal) Float.fromBits((p() ushr 32).toInt()) else Float.fromBits((p() and 4294967295L).toInt())
}

/** True when the sign of the effective delta agrees with the flag from l().b(). */
fun d_2.isOutOfBounds(offset: Float): Boolean {
    val start = l().b()
    val noContent = if (q()) -offset > 0f else readFloatComponent() > 0f
    // True exactly when noContent equals start.
    return (noContent && start) || (!noContent && !start)
}

fun rememberValue(block: Any?.(Any?) -> Unit, composer: Composer, value: Any?) {
    // Skips s and b when e() is false and x() already equals value.
    if (!composer.e() && composer.x() == value)
        return
    composer.s(value)
    composer.b(value, block)
}

/** Converts the two packed int halves to the raw bits of the matching float values. */
fun Long.swapFloatHalves(): Long {
    val high = (this ushr 32).toInt()
    // Each half is masked so that a sign-extended negative low value cannot overwrite the high
    // half. 0x00000001_00000002 becomes the raw bits of 1.0f and 2.0f.
    val low = (this and 4294967295L).toInt()
    return (high.toFloat().toRawBits().toLong() shl 32) or
            (low.toFloat().toRawBits().toLong() and 4294967295L)
}
