/*
 * Runnable whose kind picks one of four static calls on its two stored objects. The pairs are a
 * ViewGroup and child View to nk3.a, a ve_2 and bg_2 to ve_2.a, a g8_2 and WeakReference to
 * g8_2.a, or an e0.a_2 and LongSparseArray to e0.a_2.b_2.a. Kinds above 2 all take the last path,
 * and the objects must match the kind's types or the casts throw.
 */
package app.callbacks;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.g8_2;

import java.lang.ref.WeakReference;

import yads.bg_2;
import yads.nk3;
import yads.ve_2;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                nk3.a((ViewGroup) this.first, (View) this.second);
                return;
            case 1:
                ve_2.a((ve_2) this.first, (bg_2) this.second);
                return;
            case 2:
                g8_2.a((g8_2) this.first, (WeakReference) this.second);
                return;
            default:
                e0.a_2.b_2.a((e0.a_2) this.first, (LongSparseArray) this.second);
                return;
        }
    }
}
