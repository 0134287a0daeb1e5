/*
 * Binds an ImageItem's text to a TextView using dirty flags. setItem stores the item, sets bit 0x1
 * under the object's lock, notifies the change and requests a rebind. executeBindings later takes
 * and clears the flags, and if a bound bit was set it pushes the item's text through
 * TextBindingAdapter.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;

import model.ImageItem;

/**
 * Sets the item's text on the text view.
 */
public final class ButtonTextBindingImpl extends ButtonTextBinding {

    /**
     * Dirty bits guarded by this object's monitor; a non-zero value means a binding pass is still
     * pending.
     */
    public long flags;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.text, 2);
        viewIdMap.put(R.id.button, 3);
    }

    public ButtonTextBindingImpl(View _root,
            MaterialButton button, TextView text) {

        super(_root, button, text);

    }

    @Override
    public final void setItem(ImageItem itemModel) {
        this.item = itemModel;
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

            // Reading and clearing in one locked step means a racing setItem is either picked up
            // by this pass or leaves its bit set for the next one, so it is never lost.
            flags = this.flags;
            this.flags = 0;
        }

        ImageItem image = this.item;

        String text = null;

        long dirtyFlags = flags & 0x3L;
        if (dirtyFlags != 0) {

            // A null item leaves the text null, and that null is still handed to the adapter.
            if (image != null) {

                text = image.text;
            }
        }

        if (dirtyFlags != 0) {

            TextBindingAdapter.setText(this.text, text);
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
