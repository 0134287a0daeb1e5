/*
 * Shows the file name of a media.MediaFileItem in the title view of a player layout. The
 * constructor sets dirty bit 2 and setItem sets bit 1, then requests a rebind. executeBindings
 * snapshots and clears the flags under a lock and writes the name when either bit was set.
 * hasPendingBindings returns true while any bit is still set.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import adapters.TextBindingAdapter;
import media.MediaFileItem;
import com.talredor.iquitos.mainapp.R;

public final class PlayerFileBinding extends PlayerItemBinding {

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
        // Bits 1 and 2 are tested together. For example, flags 3, with both set, gives mask 3, and
        // the title is written once.
        final var mask = flags & 3L;
        String name = null;

        if (mask != 0L) {
            // When the item is null or has no file, the title is set to null.
            File file = item != null ? item.getFile() : null;
            name = file != null ? file.getName() : null;
        }

        if (mask != 0L)                 TextBindingAdapter.setText(titleView, name);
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
    public final void setItem(MediaFileItem item) {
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

    public PlayerFileBinding(View view) {
        this(view, mapBindings(view, 4, viewIdMap));
    }

    private PlayerFileBinding(View view, Object[] views) {
        // Index 2 of the mapBindings result is cast to the PlayerView, index 1 to the title
        // TextView and index 0 to the root layout.
        super(view, (PlayerView) views[2], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
