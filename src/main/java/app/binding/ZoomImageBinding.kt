/*
 * Binds a zoomable image screen that has a top bar, an action view, a share view and a name view,
 * all located through sViewsWithIds into seven slots. Construction sets bit 0x2 and requests a
 * rebind. Each executeBindings that sees bit 0x1 or 0x2 passes the TouchImageView to ImageLoader.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.images.ImageLoader
import com.ortiz.touchview.TouchImageView
import com.talredor.iquitos.warm.R

class ZoomImageBinding private constructor(rootView: View, bindings:
Array<Any?>) : ZoomImageBindingBase(rootView, bindings[1] as TouchImageView,
        bindings[3] as View) {

    var dirtyFlags: Long = -1

    init {
        // These casts keep no reference. Each one fails if its slot holds anything other than an
        // ImageView, so the layout must keep those four views as images.
        bindings[5] as ImageView
        bindings[2] as ImageView
        bindings[6] as ImageView
        bindings[4] as ImageView
        this.touchImageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(rootView)
        synchronized(this) {
            // Replaces the initial -1 so that the first pass matches the 0x3 mask.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    constructor(rootView: View) : this(rootView, j(
        rootView, 7, sViewsWithIds)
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
            ImageLoader.loadImage(null, this.touchImageView)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 1 has no entry here. The constructor reads slot 1 as the TouchImageView and
            // slot 3 as the top bar.
            sViewsWithIds.put(R.id.imageView, 2)
            sViewsWithIds.put(R.id.topBar, 3)
            sViewsWithIds.put(R.id.imageViewAction, 4)
            sViewsWithIds.put(R.id.shareButton, 5)
            sViewsWithIds.put(R.id.imageName, 6)
        }
    }
}
