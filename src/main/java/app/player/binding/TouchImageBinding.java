package app.player.binding;

import android.view.View;

import app.coroutines.ViewBindingUtils;

import com.ortiz.touchview.TouchImageView;

import model.ImageItem;

/**
 * Base binding for a view that shows one image item in a {@link TouchImageView}.
 */
public abstract class TouchImageBinding extends ViewBindingUtils {

    /**
     * Last item passed to setItem; may be null, in which case the subclass passes a null URL on.
     */
    public ImageItem item;


    public final TouchImageView imageView;


    public TouchImageBinding(View _root, TouchImageView imageView) {
        super(_root, 0, null);
        this.imageView = imageView;

    }

    /**
     * Implementations must set a dirty bit before requesting a rebind, or executeBindings skips
     * the update.
     */
    public abstract void setItem(ImageItem item);


}
