/*
 * Runs drawing, decoding, resolving and stream-encoding operations through one untyped target
 * field. Each method casts that target to the type it needs: Resolver, ContextSource, Canvas2 or
 * ArrayPool. So the caller must set target to an object of the matching type before calling a
 * method, or the cast fails. Packed Long values carry two Float bit patterns, the first in the
 * high 32 bits and the second in the low 32 bits.
 */
package app.render

import android.content.Context
import android.util.Log
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import draw.CanvasScope.Canvas2
import ui.graphics.android.Checks
import ops.CanvasOps
import request.Request
import resolve.Resolver
import result.Result
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CanvasEncoder(
    @JvmField var target: Any? = null
) : CanvasOps, Encoder<Any> {
    /**
     * A null target gives the UninitializedPropertyAccessException below, while a non-null target
     * that is not a Resolver fails the cast with ClassCastException.
     */
    fun resolve(query: Request): Result? {
        val resolver = target as Resolver?
            ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
        return resolver.resolve(query)
    }

    override fun createDecoder(): Any {
        // Reaches the Context through two casts, first to ContextSource and then its holder to
        // ContextHolder, so both must match.
        val context: Context = ((target as ContextSource).holder as ContextHolder).context
        return ResourceDecoder(context)
    }

    /**
     * Forwards the coordinates and flags unchanged to the canvas's clipRect.
     */
    fun drawRoundRect(x1: Float, y1: Float, x2: Float, y2: Float, flags: Int) {
        (target as Canvas2).canvas.clipRect(x1, y1, x2, y2, flags)
    }

    /**
     * Copies the whole stream into the file through a 64 KiB buffer borrowed from the pool. It
     * returns true only when the copy loop and the close both finish. An IOException is logged at
     * debug level and gives false, leaving any bytes already written in the file. Any other
     * exception propagates after the finally block runs.
     */
    override fun encode(source: Any, file: File, options: Options): Boolean {
        val data = source as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)

        var success = false
        var os: OutputStream? = null
        try {
            try {
                os = FileOutputStream(file)
                var read = data.read(buffer)
                while (read != -1) {
                    os.write(buffer, 0, read)
                    read = data.read(buffer)
                }
                os.close()
                success = true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            }
        } finally {
            // On the success path this closes the stream a second time, so an IOException from it
            // is ignored.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
            // Returns the buffer to the pool on every path, including failures.
            arrayPool.put(buffer)
        }
        return success
    }

    // Shrinks the size by the given insets and moves the origin by the left and top insets.
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val canvas = (target as Canvas2)
        val canvasTarget = canvas.canvas

        // For a size of 100x50 and insets of 10, 5, 20 and 5, the width becomes 70, the height 40,
        // and the origin moves by (10, 5).
        val width = Float.fromBits((canvas.size shr 32).toInt()) - (right + left)
        val height = Float.fromBits((canvas.size and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val newSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        // The negated comparisons also send NaN dimensions to the error call.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0f)
            || !(Float.fromBits((newSize and 0xFFFFFFFFL).toInt()) >= 0f)
        ) {
            Checks.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        canvas.size = newSize
        canvasTarget.translate(left, top)
    }

    fun translate(x: Float, y: Float) {
        (target as Canvas2).canvas.translate(x, y)
    }

    // Scales around the pivot point packed into [pivot].
    fun applyMatrix(x: Float, y: Float, pivot: Long) {
        val canvasTarget = (target as Canvas2).canvas
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        // The canvas is translated to the pivot, scaled, then translated back, so the pivot stays
        // fixed. With pivot (50, 20) and scale 2, the point (50, 20) maps to itself.
        canvasTarget.translate(pivotX, pivotY)
        canvasTarget.scale(x, y)
        canvasTarget.translate(-pivotX, -pivotY)
    }
}
