/*
 * Wraps a view for size resolution, always subtracting padding; equality and hashing depend on the
 * view and that constant flag.
 */
package image.size

import android.view.View

/** A [ViewSizeResolver] for [view] whose [subtractPadding] is always `true`. */
class RealViewSizeResolver<T : View>(
    override val view: T
) : app.image.size.ViewSizeResolver<T> {

    override val subtractPadding: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        // Two resolvers for the same view are always equal, since subtractPadding never differs.
        return this === other || other is RealViewSizeResolver<*> && this.view == other.view
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString() = "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
}
