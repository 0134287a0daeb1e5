/*
 * Writes the file name of a media.MediaFileItem into the text view. Bits in dirtyFlags are set by
 * the constructor (2) and by setItem (1). executeBindings takes a snapshot of the flags and clears
 * them under a lock, then updates the text if either bit was set. hasPendingBindings reports
 * whether any bit is still waiting.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.io.File;

import adapters.TextBindingAdapter;
import media.MediaFileItem;
import com.talredor.iquitos.mainapp.R;

public final class ButtonFileBinding extends ButtonItemBinding {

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
        // Masking with 3 tests bits 1 and 2 together. For example, flags 1 after setItem gives
        // mask 1, so the text is rebound.
        final var mask = flags & 3L;
        String name = null;

        if (mask != 0L) {
            // A null item and an item without a file both end in a null name, and that null is
            // passed on to setText.
            File file = item != null ? item.getFile() : null;
            name = file != null ? file.getName() : null;
        }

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
        viewIdMap.put(R.id.mediaPageInfo, 2);
        viewIdMap.put(R.id.mediaPageOpen, 3);
    }

    public ButtonFileBinding(View view) {
        this(view, mapBindings(view, 4, viewIdMap));
    }

    private ButtonFileBinding(View view, Object[] views) {
        // Index 0 of the mapBindings result is the root layout, index 1 the title text view and
        // index 3 the button.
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
