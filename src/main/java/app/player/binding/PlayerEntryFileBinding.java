/*
 * Binds a layout whose root holds a PlayerView. The item is stored, but nothing from it is written
 * to the views. The constructor sets dirty bit 2 and requests a rebind; executeBindings just
 * clears the flags, and hasPendingBindings reports whether any flag remains.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import model.MediaFileItem;

public final class PlayerEntryFileBinding extends PlayerEntryBinding {

    // state

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setItem(MediaFileItem item) {
        // Only stores the item: no dirty bit is set and no rebind is requested.
        this.item = item;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        viewIdMap.put(2131362798, 1);
    }

    public PlayerEntryFileBinding(View view) {
        // Two slots are used: index 0 is the root layout and index 1 is the player view found
        // through the single mapped id.
        this(view, mapBindings(view, 2, viewIdMap));
    }

    private PlayerEntryFileBinding(View view, Object[] views) {
        super(view, (PlayerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
