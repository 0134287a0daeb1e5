package app.images

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image file by path into an image view.
 */
object ImageLoader {

    fun loadImage(context: Context, path: String?, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }

    @JvmStatic
    fun loadImage(path: String?, imageView: ImageView) {
        loadImage(imageView.context, path, imageView)
    }
}
