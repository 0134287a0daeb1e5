/*
 * Abstract base binding that pairs one button and one text view with an ImageItem; subclasses
 * define how setItem pushes the item into the views.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.coroutines.ViewBindingUtils;
import model.ImageItem;

public abstract class ButtonInfoBinding extends ViewBindingUtils {

    /**
     * ImageItem last given to setItem, which subclasses read when they bind.
     */
    public ImageItem item;

    // views
    public final MaterialButton button;
    public final TextView textView;

    public ButtonInfoBinding(View view, MaterialButton button, TextView textView) {
        super(view, 0, null);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setItem(ImageItem item);

}
