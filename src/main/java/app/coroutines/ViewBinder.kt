package app.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImagePreviewBinding
import com.talredor.iquitos.mainapp.R

/**
 * Inflates a data-bound layout, not attached to [parent], and returns the binding class of that
 * layout (null for a layout without one).
 */
object ViewBinder {
    fun inflate(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): ViewBindingUtils? {
        val root = inflater.inflate(layoutId, parent, false)
        return when (layoutId) {
            R.layout.item_image_preview -> ImagePreviewBinding(root)
            else -> null
        }
    }
}
