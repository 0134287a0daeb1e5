/*
 * Holds a target, an argument and a kind code for a call made later. Kind 0 calls ok0.c with a
 * pk0, kind 1 calls w1_2.a with a String, and any other kind passes a Typeface to
 * FontCallback.onFontRetrieved.
 */
package app.callbacks;

import android.graphics.Typeface;

import resources.FontResources;

import yads.ok0;
import yads.pk0;

public final class DeferredCallback implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Types are not checked until run, where a mismatch throws ClassCastException.
     */
    public DeferredCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                com.applovin.impl.w1_2.a((com.applovin.impl.w1_2) this.target, (String) this.argument);
                return;
            } else {
                ((FontResources.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            }
        }
        ((ok0) this.target).c((pk0) this.argument);
    }
}
