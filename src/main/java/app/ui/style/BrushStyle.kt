/*
 * Wraps a solid brush and an alpha as a Style whose color is always unspecified, so drawing goes
 * through the brush; equality and hashing use both the brush and the alpha.
 */
package app.ui.style

import ui.graphics.android.Brush
import app.ui.graphics.android.Color
import ui.graphics.android.SolidBrush

class BrushStyle internal constructor(
        val value: SolidBrush,
        override val alpha: Float
    ) : Style {

        override val brush: Brush
            get() = value

        override val color: Color
            inline get() = Color.Unspecified

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrushStyle) return false

            if (value != other.value) return false
            // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches how Float.hashCode hashes alpha.
            if (alpha.compareTo(other.alpha) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + alpha.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrushStyle(value=$value, alpha=$alpha)"
        }
    }
