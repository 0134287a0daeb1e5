/*
 * Abstract base binding that holds a TouchImageView and an ImageItem; subclasses implement
 * setItem.
 */
package app.player.binding;

import android.view.View;

import com.ortiz.touchview.TouchImageView;

import app.coroutines.ViewBindingUtils;
import model.ImageItem;

public abstract class ZoomInfoBinding extends ViewBindingUtils {

    public ImageItem item;

    // views
    public final TouchImageView zoomView;

    public ZoomInfoBinding(View view, TouchImageView zoomView) {
        super(view, 0, null);
        this.zoomView = zoomView;
    }

    public abstract void setItem(ImageItem item);

}
