/*
 * Binding for a layout with no data variables. The constructor sets dirty bit 1 and requests a
 * rebind. executeBindings only clears the flags, and hasPendingBindings reports whether any flag
 * is still set.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaybackControlBinding extends ControlBarBinding {

    // state

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        viewIdMap.put(2131362326, 1);
        viewIdMap.put(2131362325, 2);
        viewIdMap.put(2131362331, 3);
    }

    public PlaybackControlBinding(View view) {
        super(view, 0, null);
        // Four slots are mapped, but only index 0, the root layout, is read here.
        Object[] views = mapBindings(view, 4, viewIdMap);

        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
