package app.player.binding;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import app.coroutines.ViewBindingUtils;

/**
 * Base binding for a view that holds a {@link PlayerView}.
 */
public abstract class PlayerBinding extends ViewBindingUtils {

    /**
     * Unlike the other bindings here, this base declares no item and no setItem.
     */
    public final PlayerView playerView;

    public PlayerBinding(View _root,
            PlayerView playerView) {

        super(_root, 0, null);

        this.playerView = playerView;

    }
}
