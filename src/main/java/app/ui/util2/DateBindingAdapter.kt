/*
 * Groups standalone helpers: array edits that return a resized copy and never change their input,
 * a date label for a TextView, and a list of help entries built from string resources. It also
 * holds 4x4 float matrices laid out column by column and applied to packed points and rectangles,
 * and a Duration subtraction that saturates instead of wrapping. The matrix helpers leave their
 * input alone when it has fewer than 16 entries.
 */
package app.ui.util2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.widget.TextView
import androidx.compose.ui.geometry.MutableRect
import app.models.HelpItem
import com.talredor.iquitos.mainapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit

/**
 * Returns a copy of [array] with [item1] and [item2] inserted at [slot].
 */
fun insertPair(item1: Any?, item2: Any?, array: Array<Any?>, slot: Int): Array<Any?> {
    // slot must lie in 0..array.size, and later entries shift right by two; e.g. [a, b] with slot
    // 1 gives [a, x, y, b].
    return arrayOfNulls<Any>(array.size + 2).apply {
        array.copyInto(this, endIndex = slot)
        array.copyInto(this, slot + 2, slot, array.size)
        this[slot] = item1
        this[slot + 1] = item2
    }
}

fun removePair(slot: Int, array: Array<Any?>): Array<Any?> {
    // slot and slot + 1 must both be valid indices, and later entries shift left by two; e.g. [a,
    // x, y, b] with slot 1 gives [a, b].
    return arrayOfNulls<Any?>(array.size - 2).apply {
        array.copyInto(this, endIndex = slot)
        array.copyInto(this, slot, slot + 2, array.size)
    }
}

fun removeAt(slot: Int, array: Array<Any?>): Array<Any?> {
    return arrayOfNulls<Any?>(array.size - 1).apply {
        array.copyInto(this, endIndex = slot)
        array.copyInto(this, slot, slot + 1, array.size)
    }
}

fun bindDateText(textView: TextView, time: Long) {
    val sdf: SimpleDateFormat
    // Times from today show the 12-hour clock time; other days are checked against yesterday
    // before falling back to a day/month/year date.
    if (DateUtils.isToday(time)) {
        sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        textView.text = sdf.format(Date(time))
    } else {
        sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val yesterday = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.timeInMillis = time
        // Stepping back one calendar day and then comparing the year, month and day fields keeps
        // month and year boundaries correct.
        yesterday.add(Calendar.DATE, -1)
        if (yesterday[Calendar.YEAR] == date[Calendar.YEAR] && yesterday[Calendar.MONTH] == date[Calendar.MONTH] && yesterday[Calendar.DATE] == date[Calendar.DATE]) {
            textView.text = textView.context.getString(R.string.Yesterday)
        } else {
            textView.text = sdf.format(Date(time))
        }
    }
}

inline fun identityMatrix(): FloatArray =
    floatArrayOf(
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 1.0f
    )

/**
 * The first entry is a placeholder with empty text. Each later entry pairs a label with a guide
 * string formatted with nn, and several labels share one resource.
 */
fun buildBrandList(c: Context, nn: String) = listOf(
    HelpItem("Select...", SpannableStringBuilder("")),
    HelpItem("EMUI 6+" , SpannableStringBuilder(c.getString(R.string.emui6plus , nn))),
    HelpItem("Huawei P9 Plus" , SpannableStringBuilder(c.getString(R.string.huawei , nn))),
    HelpItem("Huawei P20" , SpannableStringBuilder(c.getString(R.string.proceed , nn))),
    HelpItem("Huawei P20 Lite" , SpannableStringBuilder(c.getString(R.string.proceed , nn))),
    HelpItem("Huawei Mate 10" , SpannableStringBuilder(c.getString(R.string.proceed , nn))),
    HelpItem("Huawei Honor 9 Lite" , SpannableStringBuilder(c.getString(R.string.proceed , nn))),
    HelpItem("Huawei Mate 9 Pro" , SpannableStringBuilder(c.getString(R.string.proceed , nn))),
    HelpItem("Galaxy S9 / S10" , SpannableStringBuilder(c.getString(R.string.galaxys10 , nn))),
    HelpItem("Galaxy S8" , SpannableStringBuilder(c.getString(R.string.samsung , nn))),
    HelpItem("Other Samsung" , SpannableStringBuilder(c.getString(R.string.moreSamsung , nn))),
    HelpItem("One Plus" , SpannableStringBuilder(c.getString(R.string.oneplus , nn))),
    HelpItem("One Plus 6 and above" , SpannableStringBuilder(c.getString(R.string.oneplus6 , nn))),
    HelpItem("MIUI 10 and above" , SpannableStringBuilder(c.getString(R.string.guide, nn))),
    HelpItem("Meizu" , SpannableStringBuilder(c.getString(R.string.meizu , nn))),
    HelpItem("Asus" , SpannableStringBuilder(c.getString(R.string.asus , nn))),
    HelpItem("Lenovo P2" , SpannableStringBuilder(c.getString(R.string.lenovo , nn))),
    HelpItem("Oppo F1S" , SpannableStringBuilder(c.getString(R.string.oppo , nn)))
)


/**
 * Shifts value right by bitIndex and keeps the low five bits; e.g. value 0b1101100 with bitIndex 2
 * gives 0b11011 = 27.
 */
fun extractBits(value: Int, bitIndex: Int) = (value shr bitIndex) and 0x1f


fun getSignedInfinity(value: Long): Duration = if (value < 0) -Duration.INFINITE else Duration.INFINITE


/**
 * point packs x as float bits in the high 32 bits and y in the low 32. The result is ((m0x + m4y +
 * m12)/w, (m1x + m5y + m13)/w) with w = m3x + m7y + m15; e.g. identity plus m12 = 5 maps (1, 2) to
 * (6, 2).
 */
fun transformPoint(point: Long, matrix: FloatArray): Long {
    if (matrix.size < 16) return point
    val x = Float.fromBits((point shr 32).toInt())
    val y = Float.fromBits((point and 0xffffffffL).toInt())
    val m0 = matrix[0]
    val m1 = matrix[1]
    val m3 = matrix[3]
    val m4 = matrix[4]
    val m5 = matrix[5]
    val m7 = matrix[7]
    val m12 = matrix[12]
    val m13 = matrix[13]
    val m15 = matrix[15]

    var next = 1 / (m7 * y + m3 * x + m15)
    // A zero or NaN w would give infinite or NaN coordinates, so the fallback collapses the point
    // to (0, 0) instead.
    if (next.isInfinite() || next.isNaN()) next = 0f
    // x goes into the high 32 bits, y into the low 32 bits
    return (((m0 * x + m4 * y + m12) * next).toRawBits().toLong() shl 32) or
        (((m1 * x + m5 * y + m13) * next).toRawBits().toLong() and 0xffffffffL)
}

/**
 * Replaces r with the axis-aligned box around its four mapped corners, so a rotated rectangle
 * grows; e.g. a 90-degree turn (m0 = 0, m1 = 1, m4 = -1, m5 = 0) maps (0, 0, 2, 1) to (-1, 0, 0,
 * 2).
 */
fun FloatArray.transformRectBounds(r: MutableRect): Unit =
    if (size < 16) Unit
    else {
        val m0 = this[0]
        val m1 = this[1]
        val m3 = this[3]
        val m4 = this[4]
        val m5 = this[5]
        val m7 = this[7]
        val m12 = this[12]
        val m13 = this[13]
        val m15 = this[15]
        val left = r.left
        val top = r.top
        val right = r.right
        val bottom = r.bottom

        var p1 = 1 / (m3 * left + m7 * top + m15)
        if (p1.isInfinite() || p1.isNaN()) p1 = 0f
        val px1 = (m0 * left + m4 * top + m12) * p1
        val py1 = (m1 * left + m5 * top + m13) * p1

        var p2 = 1 / (m3 * left + m7 * bottom + m15)
        if (p2.isInfinite() || p2.isNaN()) p2 = 0f
        val px2 = (m0 * left + m4 * bottom + m12) * p2
        val py2 = (m1 * left + m5 * bottom + m13) * p2

        var p3 = 1 / (m7 * top + m3 * right + m15)
        if (p3.isInfinite() || p3.isNaN()) p3 = 0f
        val px3 = (m0 * right + m4 * top + m12) * p3
        val py3 = (m1 * right + m5 * top + m13) * p3

        var p4 = 1 / (m3 * right + m7 * bottom + m15)
        if (p4.isInfinite() || p4.isNaN()) p4 = 0f
        val px4 = (m0 * right + m4 * bottom + m12) * p4
        val py4 = (m1 * right + m5 * bottom + m13) * p4

        r.left = minOf(px1,minOf(px2, minOf(px3, px4)))
        r.top = minOf(py1, minOf(py2, minOf(py3, py4)))
        r.right = maxOf(px1, maxOf(px2, maxOf(px3, px4)))
        r.bottom = maxOf(py1, maxOf(py2, maxOf(py3, py4)))
    }


/**
 * Writes the values identityMatrix returns into this array in place.
 */
fun FloatArray.setIdentity() {
    if (this.size < 16) return
    this[0] = 1f
    this[1] = 0f
    this[2] = 0f
    this[3] = 0f
    this[4] = 0f
    this[5] = 1f
    this[6] = 0f
    this[7] = 0f
    this[8] = 0f
    this[9] = 0f
    this[10] = 1f
    this[11] = 0f
    this[12] = 0f
    this[13] = 0f
    this[14] = 0f
    this[15] = 1f
}


/**
 * Subtracts raw counts of unit into a Duration. On Long overflow, units finer than a millisecond
 * are split at milliseconds, and coarser units saturate to an infinite Duration.
 */
fun subtractSaturated(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val result = value1 - value2
    // The test is negative only when result's sign differs from value1 and matches value2, which
    // is exactly when value1 - value2 wrapped.
    if (((result xor value1) and (result xor value2).inv()) < 0) {
        val millis = DurationUnit.MILLISECONDS
        if (unit < millis) {
            // Subtract whole milliseconds and remainders separately so neither part overflows
            val unitsPerMilli = unit.toTimeUnit().convert(1L, millis.toTimeUnit())
            // With nanoseconds, unitsPerMilli is 1_000_000, so value1 = 2_500_001 contributes 2 ms
            // and a remainder of 500_001 ns.
            val msDiff = value1 / unitsPerMilli - value2 / unitsPerMilli
            val remDiff = value1 % unitsPerMilli - value2 % unitsPerMilli
            return msDiff.toDuration(millis) + remDiff.toDuration(unit)
        }
        // Example: Long.MAX_VALUE - (-1) wraps to a negative result, getSignedInfinity gives
        // negative infinity, and negating it yields positive infinity.
        return -getSignedInfinity(result)
    }
    return result.toDuration(unit)
}
