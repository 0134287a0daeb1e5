/*
 * Abstract base binding that holds a PlayerView, a TextView and an ImageItem; subclasses implement
 * setItem.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.coroutines.ViewBindingUtils;
import model.ImageItem;

public abstract class PlayerInfoBinding extends ViewBindingUtils {

    /**
     * ImageItem last handed to setItem, which subclasses read during binding.
     */
    public ImageItem item;

    // views
    public final PlayerView playerView;
    public final TextView textView;

    public PlayerInfoBinding(View view, PlayerView playerView, TextView textView) {
        super(view, 0, null);
        this.playerView = playerView;
        this.textView = textView;
    }

    public abstract void setItem(ImageItem item);

}
