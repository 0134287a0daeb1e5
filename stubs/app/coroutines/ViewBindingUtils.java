// Stand-in for the DataBinding runtime's ViewDataBinding (androidx.databinding is not served),
// with the members the generated bindings (app/player/binding, app/binding) call. A rebind runs once,
// posted to the root view's queue, as the runtime waits for the next frame.
package app.coroutines;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBindingUtils {
    protected static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View root;
    private boolean pendingRebind;

    protected ViewBindingUtils(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    /** Slot 0 is the root; a view tagged "binding_N" goes to slot N, a view whose id is in the map to its slot. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public View getRoot() {
        return root;
    }

    public void invalidateAll() {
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

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
