/*
 * Adapts the N_2 drawing interface to the android.graphics.Canvas held in field a, forwarding
 * clipping, drawing, save/restore, scale and translate calls to it. Paths and images must be the
 * E_2 and A_2 implementations, or UnsupportedOperationException is thrown. Bitmap drawing unpacks
 * offsets and sizes, each stored as two 32-bit ints in a Long, into two Rects reused across calls.
 */
package ui.graphics.android

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region

class AndroidCanvas : N_2 {
    override fun b(path: h0_2) {
        if (path !is E_2) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        a.clipPath(path.a, Region.Op.INTERSECT)
    }

    override fun e(left: Float, top: Float, right: Float, bottom: Float, mode: Int) {
        // A mode of 0 cuts the rectangle out of the clip, and every other value intersects with
        // it.
        a.clipRect(left, top, right, bottom, if (mode == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT)
    }

    override fun j() = P_2.a(a, false)

    override fun m(
        image: b0_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: C_2
    ) {
        // b and c are allocated together, so checking b alone covers both.
        if (b == null) {
            b = Rect()
            c = Rect()
        }

        if (image !is A_2) throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
        a.drawBitmap(image.a, b!!.apply {
            // The high 32 bits hold x and the low 32 bits hold y: srcOffset (10 shl 32) or 20 with
            // srcSize (100 shl 32) or 50 gives left 10, top 20, right 110, bottom 70.
            left = (srcOffset shr 32).toInt()
            top = (srcOffset and 0xffffffff).toInt()
            right = left + (srcSize shr 32).toInt()
            bottom = top + (srcSize and 0xffffffff).toInt()
        }, c!!.apply {
            left = (dstOffset shr 32).toInt()
            top = (dstOffset and 0xffffffff).toInt()
            right = left + (dstSize shr 32).toInt()
            bottom = top + (dstSize and 0xffffffff).toInt()
        }, paint.a)
    }

    override fun d(path: h0_2, paint: C_2) {
        if (path !is E_2) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        a.drawPath(path.a, paint.a)
    }

    override fun n(left: Float, top: Float, right: Float, bottom: Float, paint: C_2) {
        a.drawRect(left, top, right, bottom, paint.a)
    }

    override fun k(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: C_2
    ) {
        a.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.a)
    }

    override fun h()  = P_2.a(a, true)

    /**
     * Each restore pops one save made by i or c, and Canvas throws if restores outnumber saves.
     */
    override fun g() = a.restore()

    override fun i() {
        a.save()
    }

    override fun c(bounds: i0.c_2, paint: C_2) {
        a.saveLayer(bounds.a, bounds.b, bounds.c, bounds.d, paint.a, Canvas.ALL_SAVE_FLAG)
    }

    override fun a(sx: Float, sy: Float) = a.scale(sx, sy)

    override fun f(x: Float, y: Float) = a.translate(x, y)

    var b: Rect? = null
    var c: Rect? = null
    /**
     * Defaults to the single Canvas held by w_2, which every AndroidCanvas shares until a is
     * reassigned.
     */
    var a = w_2.a
}
