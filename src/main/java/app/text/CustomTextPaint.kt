/*
 * A text paint that caches its styling inputs and applies each one to the platform paint, or to a
 * lazily created C_2 wrapper, only when the new value differs from the cached one. A solid text
 * color and a shader brush exclude each other, so setting one clears the stored state of the
 * other.
 */
package app.text

import B0.c1_2
import Q.J_2
import Q.r1
import V0.i_2
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import i0.e_2
import ui.graphics.android.C_2
import ui.graphics.android.L_2
import ui.graphics.android.S_2
import ui.graphics.android.m0_2
import ui.graphics.android.n0_2
import ui.graphics.android.s0_2

class CustomTextPaint(flags: Int) : TextPaint(flags) {

        @JvmField
        var nativePaint: C_2? = null

        @JvmField
        var textDecoration: i_2? = null

        @JvmField
        var blendMode: Int = 0

        @JvmField
        var shadow: n0_2? = null

        @JvmField
        var textColor: S_2? = null

        @JvmField
        var brush: L_2? = null

        @JvmField
        var shaderState: J_2<*>? = null
        @JvmField
        var shaderSize: e_2? = null

        @JvmField
        var drawStyle: c1_2? = null

        /**
         * Created on first use and cached, so every later call works on the same wrapper around
         * this paint.
         */
        fun getNativePaint() = nativePaint ?: C_2(this)
        .also { nativePaint = it }

        fun setBlendMode(newBlendMode: Int) {
            if (newBlendMode != blendMode) {
                getNativePaint().d(newBlendMode)
                blendMode = newBlendMode
            }
        }

        /**
         * A null brush clears the brush, shader state, size and shader. An s0_2 brush becomes a
         * plain text color with the given alpha. An m0_2 brush sets a shader, and any other type
         * throws.
         */
        fun setBrush(brush2: L_2?, size: Long, alpha: Float) {
            if (brush2 == null) {
                shaderState = null
                brush = null
                shaderSize = null
                shader = null
            } else if (brush2 is s0_2) {
                setTextColor(A.m_2.i(brush2.a, alpha))
            } else if (brush2 is m0_2) {
                // The shader state is rebuilt only when the brush or the size differs from the
                // cached one. For the sentinel size below, the previous state is kept.
                if (brush != brush2 ||
                    shaderSize == null ||
                    !e_2.a(
                        shaderSize!!.a,
                        size
                        )
                ) {
                    // If the brush is completely different or the size
                    // has changed, update the shader directly

                    // both packed halves NaN: the size is unspecified
                    if (size != 9205357640488583168L) {
                        brush = brush2
                        shaderSize = e_2(size)
                        val provider = ShaderProvider(brush2, size)
                        val shader =
                            r1.a
                        shaderState = J_2(provider, null)
                    }
                }
                // The shader is applied even when nothing was rebuilt. Clearing textColor means a
                // later setTextColor with the old color is not skipped.
                getNativePaint().g(shaderState?.value as Shader?)
                textColor = null
                O7.c_2.f(this, alpha)
            } else {
                throw Dd.n_2()
            }
        }

        fun setTextColor(color: Long) {
            // Repeating the cached color does nothing, and the value 16L leaves color and brush
            // untouched.
            if (textColor == null || !S_2.d(
                    textColor!!.a,
                    color
                )
            ) {
                if (color != 16L) {
                    textColor = S_2(color)
                    setColor(E4.b_2.g(color))
                    shaderState = null
                    brush = null
                    shaderSize = null
                    shader = null
                }
            }
        }

        fun setDrawStyle(newStyle: c1_2?) {
            // A null or unchanged style returns early. l0.f_2.c sets this paint to FILL, an l0.g_2
            // style is copied into the native wrapper with its path effect cleared, and any other
            // type throws.
            if (newStyle == null || drawStyle == newStyle) {
                return
            }
            drawStyle = newStyle
            if (newStyle == l0.f_2.c) {
                setStyle(Paint.Style.FILL)
            } else if (newStyle is l0.g_2) {
                getNativePaint().l(1)
                getNativePaint().k(
                    newStyle.c
                )
                getNativePaint().j(
                    newStyle.d
                )
                getNativePaint().i()
                getNativePaint().h()
                getNativePaint().a.setPathEffect(null)
            } else {
                throw Dd.n_2()
            }
        }

        fun setShadow(shadow2: n0_2?) {
            if (shadow2 == null || shadow == shadow2) {
                return
            }
            shadow = shadow2
            if (shadow2 == n0_2.d) {
                clearShadowLayer()
            } else {
                // The offset is packed in one Long, with x in the high 32 bits and y in the low 32
                // bits, both as float bits. A zero blur becomes Float.MIN_VALUE because Android
                // removes the shadow layer when the radius is 0.
                setShadowLayer(
                    if (shadow2.c == 0.0f) Float.MIN_VALUE else shadow2.c,
                    Float.fromBits((shadow2.b shr 32).toInt()),
                    Float.fromBits((shadow2.b and 0xffffffffL).toInt()),
                    E4.b_2.g(
                        shadow2.a
                    )
                )
            }
        }

        fun setTextDecoration(textDecoration2: i_2?) {
            if (textDecoration2 == null || textDecoration == textDecoration2) {
                return
            }
            textDecoration = textDecoration2
            // Bit 1 of the value turns on underline and bit 2 turns on strike-through, so a value
            // of 3 sets both.
            isUnderlineText = textDecoration2.a or 1 == textDecoration2.a
            isStrikeThruText = textDecoration2.a or 2 == textDecoration2.a
        }
}
