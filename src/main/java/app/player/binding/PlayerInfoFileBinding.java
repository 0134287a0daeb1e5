/*
 * Puts an ImageItem's name into the text view of a player layout. The constructor sets dirty bit 2
 * and setItem sets bit 1 and requests a rebind. executeBindings copies and clears the flags under
 * a lock, and then writes the name only if either bit was set. hasPendingBindings returns true
 * while any flag bit remains.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import adapters.TextBindingAdapter;
import model.ImageItem;
import com.talredor.iquitos.mainapp.R;

public final class PlayerInfoFileBinding extends PlayerInfoBinding {

    // state

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final var item = this.item;
        // With flags 2 after construction, mask is 2, so the text is written even while item is
        // still null.
        final var mask = flags & 3L;
        String name = null;

        // The name is read directly from item.name, or is null when there is no item.
        if (mask != 0L)                 name = item != null ? item.name : null;

        if (mask != 0L)                 TextBindingAdapter.setText(textView, name);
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

    @Override
    public final void setItem(ImageItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        invalidateAll();
        requestRebind();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        viewIdMap.put(R.id.mediaPagePlayer, 2);
        viewIdMap.put(R.id.mediaPageInfo, 3);
    }

    public PlayerInfoFileBinding(View view) {
        this(view, mapBindings(view, 4, viewIdMap));
    }

    private PlayerInfoFileBinding(View view, Object[] views) {
        // Views are taken by index: index 2 is the PlayerView, index 1 the text view and index 0
        // the root ConstraintLayout.
        super(view, (PlayerView) views[2], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        textView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
