/*
 * Abstract base binding that holds a TouchImageView and a media.MediaFileItem; subclasses
 * implement setItem.
 */
package app.player.binding;

import android.view.View;

import com.ortiz.touchview.TouchImageView;

import app.coroutines.ViewBindingUtils;
import media.MediaFileItem;

public abstract class ZoomItemBinding extends ViewBindingUtils {

    public MediaFileItem item;

    // views
    public final TouchImageView zoomView;

    public ZoomItemBinding(View view, TouchImageView zoomView) {
        super(view, 0, null);
        this.zoomView = zoomView;
    }

    public abstract void setItem(MediaFileItem item);

}
