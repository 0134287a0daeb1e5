/*
 * A stateless object serving several callback interfaces, each method a thin adapter. One rebuilds
 * a track choice from saved Bundle keys, and the others delegate insets, null-check a listener or
 * bound a number.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsCallback;

import app.listeners.Restorable;

import com.yandex.div.internal.parser.ValueValidator;

import insets.InsetsApplier;
import insets.ViewInsets;

import tracks.ContextHolder;

import util.Checks;
import util.ListenerGroup;

import yads.ey0;

public final class BundleParser implements InsetsApplier, Restorable.Factory, ListenerGroup.Event, ValueValidator {
    @Override
    public ViewInsets applyInsets(View view, ViewInsets insets) {
        return ey0.c(view, insets);
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        // The group index and the type both default to -1 when their key is absent. A missing or
        // negative value therefore fails checkArgument instead of building a choice; e.g. group 2
        // with type -1 is rejected.
        boolean z = true;
        int i = bundle.getInt(ContextHolder.TrackChoice.GROUP_INDEX_KEY, -1);
        int[] intArray = bundle.getIntArray(ContextHolder.TrackChoice.TRACKS_KEY);
        int i2 = bundle.getInt(ContextHolder.TrackChoice.TYPE_KEY, -1);
        if (i < 0 || i2 < 0) {
            z = false;
        }
        Checks.checkArgument(z);
        // getClass() acts as a null check, so a Bundle without the tracks array throws
        // NullPointerException here.
        intArray.getClass();
        return new ContextHolder.TrackChoice(i, i2, intArray);
    }

    /**
     * The event only casts the listener and calls getClass(). It throws on a null or wrongly typed
     * listener and otherwise does nothing.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsCallback) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        // Zero counts as valid, and a value that is not a Long throws ClassCastException.
        return ((Long) obj).longValue() >= 0;
    }
}
