/*
 * Binds an ImageItem's URL to a TouchImageView. setItem records the item, sets dirty bit 0x1 under
 * lock and requests a rebind. executeBindings swaps the flags to zero, and when bit 0x1 or 0x2 was
 * set it hands the URL to ImageBindings.loadImage, or null for a null item.
 */
package app.player.binding;

import android.view.View;

import com.ortiz.touchview.TouchImageView;

import images.ImageBindings;

import model.ImageItem;

/**
 * Loads the item's image URL into the {@link TouchImageView}.
 */
public final class TouchImageBindingImpl extends TouchImageBinding {


    public long flags;

    public TouchImageBindingImpl(View _root, TouchImageView imageView) {

        super(_root, imageView);

    }

    @Override
    public final void setItem(ImageItem item) {
        this.item = item;
        synchronized (this) {

            flags |= 0x1L;
        }
        notifyChanged();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            flags = this.flags;
            this.flags = 0;
        }

        ImageItem image = this.item;
        String image1 = null;

        // Only the low two bits count: after setItem the flags are 0x1, so the load runs, while a
        // value with only higher bits set causes no load.
        long dirtyFlags = flags & 0x3L;

        if (dirtyFlags != 0) {

            if (image != null) {

                image1 = image.url;
            }
        }

        if (dirtyFlags != 0) {

            ImageBindings.loadImage(image1, this.imageView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

}
