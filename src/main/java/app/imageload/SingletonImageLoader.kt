/*
 * Lazily publishes one process-wide ImageLoader in the atomic instance slot, which may hold null,
 * an ImageLoaderFactory or an ImageLoader. A stored loader is returned directly. Otherwise one is
 * built from the stored factory, from the Application as a factory, or from DefaultImageLoader,
 * and then installed with compareAndSet.
 */
package app.imageload

import android.content.Context
import coil3.ImageLoader
import coil3.RealImageLoader
import java.util.concurrent.atomic.AtomicReference

@JvmField
val instance = AtomicReference<Any?>(null)

interface ImageLoaderFactory {
    fun create(context: Context): RealImageLoader
}

fun Context.getImageLoader(): ImageLoader {
    var imageLoader = instance.get()
    if (imageLoader is ImageLoader) return imageLoader

    // Keeps a loader built in an earlier pass, so a retry after a lost race reuses it instead of
    // building another.
    var new: ImageLoader? = null
    while (true) {
        imageLoader = instance.get()
        val value: ImageLoader
        if (imageLoader is ImageLoader) {
            value = imageLoader
        } else {
            val created = new ?: when (imageLoader) {
                is ImageLoaderFactory -> imageLoader.create(this)

                // Try the Application class as a factory, else fall back to the default ImageLoader.
                else -> (applicationContext as? ImageLoaderFactory)?.create(this)
                    ?: DefaultImageLoader.create(this)
            }
            new = created
            value = created
        }

        // Prevent multiple instances of `ImageLoader` from being created.
        do {
            // If another thread changed the slot, the outer loop rereads it. A loader stored there
            // is then returned through a same-value swap, and the locally built one is dropped.
            if (instance.compareAndSet(imageLoader, value)) {
                return value
            }
        } while (instance.get() === imageLoader)
    }
}
