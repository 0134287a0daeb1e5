/*
 * Displays an ImageItem's name field in the text view. The constructor sets dirty bit 2 and
 * setItem sets bit 1. executeBindings reads and clears the bits under a lock and writes the name
 * only when either bit was set. hasPendingBindings returns true while any bit remains set.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import model.ImageItem;
import com.talredor.iquitos.mainapp.R;

public final class ButtonInfoFileBinding extends ButtonInfoBinding {

    // state

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final var item  = this.item;

        // Only bits 1 and 2 matter here. For example, flags 2 right after construction gives mask
        // 2, so the text is set even before an item exists.
        final var mask = flags & 3L;
        String name = null;

        // The name comes straight from item.name, or is null when no item has been set.
        if (mask != 0L)                        name = item != null ? item.name : null;

        if (mask != 0L)                        TextBindingAdapter.setText(textView, name);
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
        viewIdMap.put(R.id.mediaPageInfo, 2);
        viewIdMap.put(R.id.mediaPageOpen, 3);
    }

    public ButtonInfoFileBinding(View view) {
        this(view, mapBindings(view, 4, viewIdMap));
    }

    private ButtonInfoFileBinding(View view, Object[] views) {
        // Index 0 of the mapped views is taken as the root layout, index 1 as the text view and
        // index 3 as the button.
        super(view, (MaterialButton) views[3], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        textView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
