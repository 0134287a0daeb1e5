/*
 * Runs one deferred no-argument action on a stored target, chosen by kind: kind 1 commits a
 * SharedPreferences.Editor synchronously on whichever thread executes run(), while kind 0 and all
 * other values call into pp2 and l8_2.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.applovin.impl.l8_2;

import yads.pp2;

public final class CommitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CommitRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((pp2) target).b();
                break;
            case 1:
                ((SharedPreferences.Editor) target).commit();
                break;
            default:
                l8_2.c((l8_2) target);
                break;
        }
    }
}
