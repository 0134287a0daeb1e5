/*
 * Abstract base binding with one button, one text view and a media.MediaFileItem; concrete
 * subclasses implement setItem to refresh the views.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.coroutines.ViewBindingUtils;
import media.MediaFileItem;

public abstract class ButtonItemBinding extends ViewBindingUtils {

    /**
     * Current item, kept here so that subclasses can read it during executeBindings.
     */
    public MediaFileItem item;

    // views
    public final MaterialButton button;
    public final TextView textView;

    public ButtonItemBinding(View view, MaterialButton button, TextView textView) {
        super(view, 0, null);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setItem(MediaFileItem item);

}
