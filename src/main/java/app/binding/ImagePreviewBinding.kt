/*
 * Shows the image of an ImageItem in a preview view, loaded with Glide and center-cropped.
 * setImageItem stores the item and marks bit 0x1, and construction marks bit 0x2. executeBindings
 * clears the flags under a lock and, when either bit is set, loads the item's path into the image
 * view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.talredor.iquitos.mainapp.R
import model.ImageItem

class ImagePreviewBinding private constructor(root: View, bindings:
Array<Any?>) : ImagePreviewBindingBase(root, bindings[2] as ImageView,
        bindings[1] as ImageView) {

    var dirtyFlags: Long = -1

    init {
        this.imageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Three binding slots are mapped. Slot 2 comes from R.id.imageView through sViewsWithIds, and
     * slot 0 is cast to ConstraintLayout.
     */
    constructor(root: View) : this(root, mapBindings(
        root, 3, sViewsWithIds)
    )

    override fun setImageItem(value: ImageItem?) {
        this.imageItem = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Bit 0x1 is set before this call, and requestRebind follows it.
        invalidateAll()
        requestRebind()
    }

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
        var string: String? = null
        val imageItem = imageItem

        if ((0x3L and dirtyFlagsLocal) != 0L) {
            // A null item leaves string null, so Glide is given a null model for the view.
            if(imageItem!=null){
                string = imageItem.path
            }
        }

        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            val view = this.imageView
            // Glide ties the request to the view's context and replaces any earlier request on the
            // same view.
            Glide.with(view.context)
                .load(string)
                .centerCrop()
                .into(view)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = run {
            val sparseIntArray  = SparseIntArray()
            sparseIntArray.put(R.id.imageView, 2)
            return@run sparseIntArray
        }

    }
}
