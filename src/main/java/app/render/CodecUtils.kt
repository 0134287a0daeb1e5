/*
 * Collects static helpers for byte-range comparison, bounds checks, byte reversal, hex formatting,
 * line-count validation and map wrapping. Its instance members throw NullPointerException unless a
 * subclass overrides them.
 */
package app.render

import checks.Preconditions
import collections.DefaultValueMap
import collections.MapWrapper
import app.net.socket.HexDigits
import yads.jz2

open class CodecUtils {
    companion object {
        @JvmField
        var state: CodecState? = null

        @JvmStatic
        fun rangeEquals(src: ByteArray, srcOffset: Int, other: ByteArray, otherOffset: Int, count: Int): Boolean {
            // Reads without its own bounds checks, so an out-of-range index throws
            // ArrayIndexOutOfBoundsException, and a count of 0 returns true.
            for (k in 0..<count) {
                if (src[srcOffset + k] != other[otherOffset + k]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // The OR is negative when either value is negative. Comparing size - offset avoids the
            // overflow that offset + byteCount could cause. For size 10, offset 4 and byteCount 7,
            // 6 < 7 throws.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        @JvmStatic
        fun reverseBytes(i: Int) = (i shl 24 and -0x1000000)
            .or(i shl 8 and 0x00ff0000)
            .or(i ushr 8 and 0x0000ff00)
            .or(i ushr 24 and 0x000000ff)

        @JvmStatic
        fun toHexString(b: Byte): String {
            val digits = HexDigits.CHARS
            // The masks keep sign-extended bytes in range, so -1 uses index 15 for both nibbles.
            return charArrayOf(digits[b.toInt() shr 4 and 0xf], digits[b.toInt() and 0xf]).concatToString()
        }

        @JvmStatic
        fun intToHex(i: Int): String {
            // Zero returns early because the skip loop would otherwise leave no characters. A
            // negative value keeps all eight nibbles.
            if (i == 0) {
                return "0"
            }
            val digits = HexDigits.CHARS
            val chars = charArrayOf(
                digits[i shr 28 and 0xf],
                digits[i shr 24 and 0xf],
                digits[i shr 20 and 0xf],
                digits[i shr 16 and 0xf],
                digits[i shr 12 and 0xf],
                digits[i shr 8 and 0xf],
                digits[i shr 4 and 0xf],
                digits[i and 0xf],
            )
            // Skips leading zero digits.
            var j = 0
            while (j < 8 && chars[j] == '0') {
                j++
            }
            return chars.concatToString(j, 8)
        }

        @JvmStatic
        fun checkLines(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                Preconditions.throwIllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            // For example, minLines 3 and maxLines 2 fail here.
            if (minLines > maxLines) {
                Preconditions.throwIllegalArgumentException("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
        }

        @JvmStatic
        fun withDefault(map: Map<*, *>, defaultValue: jz2): Map<*, *> = when (map) {
            is MapWrapper -> withDefault(map.unwrap(), defaultValue)
            else -> DefaultValueMap(map, defaultValue)
        }
    }

    // No base implementation.
    open fun setCapacity(capacity: Int) {
        throw NullPointerException()
    }

    /**
     * The getter throws on every read unless a subclass overrides it.
     */
    open val isEnabled: Boolean
        get() = throw NullPointerException()

    open fun setEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    open fun setVisible(visible: Boolean) {
        throw NullPointerException()
    }

    open fun clear() {
        throw NullPointerException()
    }
}
