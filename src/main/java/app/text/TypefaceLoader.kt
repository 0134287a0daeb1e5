/*
 * Resolves a typeface through the holder's font resolver from four untyped arguments. Results that
 * are not O_2.b_2 are wrapped in a node, and the node's typeface is returned.
 */
package app.text

import N0.A_2
import N0.O_2
import N0.n_2
import N0.w_2
import N0.x_2
import android.graphics.Typeface

class TypefaceLoader(
    val holder: TypefaceHolder,
) : Sd.r_2 {
    /**
     * An argument of the wrong type fails with ClassCastException, and only the first argument may
     * be null.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val result = holder.fontResolver.a(
            p1 as n_2?,
            p2 as A_2,
            (p3 as w_2).a,
            (p4  as x_2).a
        )
        return if (result !is O_2.b_2) {
            // Results that are not immutable are prepended to the holder's chain
            val node = ContextWrapper(result, holder.typefaceNodes)
            holder.typefaceNodes = node
            node.typeface as Typeface
        } else {
            result.b as Typeface
        }
    }

}
