/*
 * Loads the image file of a MediaFileItem into the zoomable TouchImageView. The constructor sets
 * dirty bit 2 and setItem sets bit 1, and each then requests a rebind. executeBindings snapshots
 * and clears the bits under a lock and passes the file's absolute path to
 * ImageLoader.loadImageEntry. hasPendingBindings reports whether any bit is still set.
 */
package app.player.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;

import java.io.File;

import app.coroutines.ViewBindingUtils;
import imaging.ImageLoader;
import model.MediaFileItem;

public final class ZoomEntryFileBinding extends ZoomEntryBinding {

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
        // Either bit triggers a load. Right after construction flags is 2, so loadImageEntry is
        // called even when the path is null.
        final var mask = flags & 3L;
        String name = null;

        if (mask != 0L) {
            File file = item != null ? item.getFile() : null;
            // The absolute path is used, unlike the text bindings, which show only the file name.
            name = file != null ? file.getAbsolutePath() : null;
        }

        if (mask != 0L)                 ImageLoader.loadImageEntry(name, zoomView);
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

    public ZoomEntryFileBinding(View view) {
        this(view, ViewBindingUtils.mapBindings(view, 2, null));
    }

    private ZoomEntryFileBinding(View view, Object[] views) {
        // Two slots are mapped without an id map: index 1 is the TouchImageView and index 0 the
        // root layout.
        super(view, (TouchImageView) views[1]);
        this.zoomView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
