/*
 * Abstract base binding that holds a PlayerView and a MediaFileItem; subclasses implement setItem.
 */
package app.player.binding;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import app.coroutines.ViewBindingUtils;
import model.MediaFileItem;

public abstract class PlayerEntryBinding extends ViewBindingUtils {

    public MediaFileItem item;

    // views
    public final PlayerView playerView;

    public PlayerEntryBinding(View view, PlayerView playerView) {
        super(view, 0, null);
        this.playerView = playerView;
    }

    public abstract void setItem(MediaFileItem item);
}
