// Stand-in for the DataBinding runtime's ViewDataBinding (androidx.databinding, not served on Maven Central):
// only the members that the kept data bindings call. A rebind runs once, posted to the root view's queue.
package databinding;

import android.os.Build;
import android.view.View;

public abstract class ViewDataBinding {
    protected static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View root;
    private boolean pendingRebind;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** notifyPropertyChanged: nothing observes these bindings. */
    protected void d() {
    }

    protected void requestRebind() {
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        root.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();
}
