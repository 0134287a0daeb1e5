/*
 * Loads the file of a media.MediaFileItem into the TouchImageView through
 * app.images.ImageLoader.loadImage. Dirty bit 2 comes from the constructor and bit 1 from setItem.
 * executeBindings takes and clears them under a lock, then passes the file's absolute path to the
 * loader. hasPendingBindings returns true while any bit is still set.
 */
package app.player.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;

import java.io.File;

import app.coroutines.ViewBindingUtils;
import app.images.ImageLoader;
import media.MediaFileItem;

public final class ZoomFileBinding extends ZoomItemBinding {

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
        // For example, flags 1 after setItem gives mask 1, so the new file is loaded.
        final var mask = flags & 3L;
        String name = null;

        if (mask != 0L) {
            // A null item or a null file yields a null path, and that null is still passed to
            // loadImage.
            File file = item != null ? item.getFile() : null;
            name = file != null ? file.getAbsolutePath() : null;
        }

        if (mask != 0L)                 ImageLoader.loadImage(name, zoomView);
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

    public ZoomFileBinding(View view) {
        this(view, ViewBindingUtils.mapBindings(view, 2, null));
    }

    private ZoomFileBinding(View view, Object[] views) {
        // mapBindings is called with no id map and two slots: index 1 is the zoom view and index 0
        // the root layout.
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
