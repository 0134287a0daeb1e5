/*
 * Abstract base binding that holds a PlayerView, a title TextView and a media.MediaFileItem for
 * subclasses to bind.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.coroutines.ViewBindingUtils;
import media.MediaFileItem;

public abstract class PlayerItemBinding extends ViewBindingUtils {

    /**
     * Item set through setItem; subclasses read it when they update the title.
     */
    public MediaFileItem item;

    // views
    public final PlayerView playerView;
    public final TextView titleView;

    public PlayerItemBinding(View view, PlayerView playerView, TextView titleView) {
        super(view, 0, null);
        this.playerView = playerView;
        this.titleView = titleView;
    }

    public abstract void setItem(MediaFileItem item);

}
