/*
 * Base for a view binding that exposes a layout's MaterialButton and TextView along with the
 * ImageItem they show; subclasses implement setItem to store the item and schedule a rebind.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import model.ImageItem;

import app.coroutines.ViewBindingUtils;

/**
 * Base binding for a view with a button and a text view.
 */
public abstract class ButtonTextBinding extends ViewBindingUtils {


    public final MaterialButton button;

    public final TextView text;

    public ImageItem item;

    public ButtonTextBinding(View _root,
            MaterialButton button, TextView text) {

        super(_root, 0, null);
        this.button = button;
        this.text = text;

    }

    public abstract void setItem(ImageItem itemModel);

}
