/*
 * Binding that only keeps dirty-flag state on top of PlayerBinding. executeBindings clears the
 * flags, and hasPendingBindings reports whether any flag is set. The constructor passes the view
 * and player view straight to the superclass.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerLayoutBinding extends PlayerBinding {

    /**
     * Starts at zero and nothing in this class sets a bit, so hasPendingBindings is false unless
     * some other code sets it.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        viewIdMap.put(2131362798, 1);
    }

    public PlayerLayoutBinding(View view, PlayerView playerView) {
        super(view, playerView);
    }
}
