/*
 * Loads an ImageItem's path into the zoom view. setItem sets dirty bit 1 and requests a rebind.
 * executeBindings clears the flags under a lock and calls ImageLoader.loadImage when bit 1 or bit
 * 2 was set.
 */
package app.player.binding;

import android.view.View;

import com.ortiz.touchview.TouchImageView;

import app.images.ImageLoader;
import model.ImageItem;

public final class ZoomInfoFileBinding extends ZoomInfoBinding {

	// state

	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		final long flags;
		synchronized(this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		final var item = this.item;
		final var mask = flags & 3L;
		String name = null;

		if ((mask != 0L)) {

			name = item != null ? item.path : null;
		}
		if ((mask != 0L)) {
			ImageLoader.loadImage(name, zoomView);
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

	@Override
	public final void setItem(ImageItem item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		invalidateAll();
		requestRebind();
	}

	/**
	 * The zoom view is passed in directly. dirtyFlags stays zero until setItem, so no image is
	 * loaded before an item is set.
	 */
	public ZoomInfoFileBinding(View view, TouchImageView zoomView) {
		super(view, zoomView);
	}
}
