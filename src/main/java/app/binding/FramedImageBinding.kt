/*
 * Binds a framed image layout whose views are located through sViewsWithIds and handed to the base
 * class. Construction sets bit 0x2 and schedules a first rebind. Each executeBindings that sees
 * bit 0x1 or 0x2 passes the image view to ImageLoader.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.images.ImageLoader
import com.talredor.iquitos.warm.R

class FramedImageBinding private constructor(rootView: View, bindings:
Array<Any?>) : FramedImageBindingBase(rootView, bindings[2] as FrameLayout,
        bindings[1] as ImageView) {

    var dirtyFlags: Long = -1

    init {
        // The cast keeps no reference. It only fails if slot 3 is not an ImageView.
        bindings[3] as ImageView
        this.imageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(rootView)
        synchronized(this) {
            // Replaces the initial -1 so that the first pass matches the 0x3 mask.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    constructor(rootView: View) : this(rootView, j(
        rootView, 4, sViewsWithIds)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {

        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        if ((0x3L and dirtyFlagsLocal) != 0L) {
            // No image path is bound here, so the image request gets null as its model.
            ImageLoader.loadImage(null, this.imageView)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These slot numbers must match the indices the constructor casts: 2 as FrameLayout
            // and 3 as ImageView.
            sViewsWithIds.put(R.id.frameLayout, 2)
            sViewsWithIds.put(R.id.imageView, 3)
        }
    }
}
