package app.binding

import android.view.View
import android.widget.ImageView
import app.coroutines.ViewBindingUtils
import model.ImageItem

/**
 * Base of the status grid cell's binding: the picture, the video badge and the whole cell as the
 * tap target.
 */
abstract class ImagePreviewBindingBase(root: View, val imageView: ImageView, val statusBadge: ImageView) :
    ViewBindingUtils(root, 0, null) {

    @JvmField
    var imageItem: ImageItem? = null

    val container: View = root

    abstract fun setImageItem(value: ImageItem?)

    /** Shows [item] at once rather than on the next frame. */
    fun bind(item: ImageItem) {
        setImageItem(item)
        executePendingBindings()
    }
}
