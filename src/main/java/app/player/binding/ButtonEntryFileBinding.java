/*
 * Shows the file name of a MediaFileItem in the text view using a dirty-flag scheme. The
 * constructor and setItem set bits in dirtyFlags, and executeBindings copies and clears them under
 * a lock before writing the name. Bit 1 marks a new item and bit 2 marks the first bind after
 * construction. hasPendingBindings reports true while any bit is still set.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.io.File;

import adapters.TextBindingAdapter;
import model.MediaFileItem;

public final class ButtonEntryFileBinding extends ButtonEntryBinding {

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
        // Either bit triggers the text update. For example, after construction flags is 2, so the
        // text is written even when no item has been set; the name is null in that case.
        final var mask = flags & 3L;
        String name = null;

        if (mask != 0L) {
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
        viewIdMap.put(2131363009, 2);
        viewIdMap.put(2131362089, 3);
    }

    public ButtonEntryFileBinding(View view) {
        this(view, mapBindings(view, 4, viewIdMap));
    }

    private ButtonEntryFileBinding(View view, Object[] views) {
        // The views are read from the mapBindings result by index: index 0 is cast to the root
        // ConstraintLayout, index 1 to the text view and index 3 to the button.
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
