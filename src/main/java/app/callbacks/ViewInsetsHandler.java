/*
 * Stateless adapters for insets, listener events and value validation, plus a static string join.
 * The type code steers only isValid, and the two-argument constructor ignores its arguments and
 * fixes the type at 1.
 */
package app.callbacks;

import android.view.View;

import analytics.AnalyticsCallback;

import com.yandex.div.internal.parser.ValueValidator;

import decoding.DecoderStats;

import insets.InsetsApplier;
import insets.ViewInsets;

import util.ListenerGroup;

import yads.ey0;

public final class ViewInsetsHandler implements InsetsApplier, ListenerGroup.Event, ValueValidator {
    public final int type;

    public ViewInsetsHandler(int i) {
        this.type = i;
    }

    @Override
    public boolean isValid(Object obj) {
        // Type 3 accepts a non-negative Long. Every other type, including 1, requires a Double
        // strictly above zero, so 0.0 fails.
        switch (this.type) {
            case 3:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Double) obj).doubleValue() > 0.0d;
        }
    }

    /**
     * Returns str followed by the builder's text. NativeLibraryParser builds its missing-fields
     * message this way, e.g. "Missing required properties:" plus " buildId".
     */
    public static String concat(String str, StringBuilder sb) {
        return new StringBuilder(str).append((Object) sb).toString();
    }

    @Override
    public ViewInsets applyInsets(View view, ViewInsets insets) {
        return ey0.a(view, insets);
    }

    /**
     * Only casts the listener and null-checks it via getClass().
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsCallback) obj).getClass();
    }

    public ViewInsetsHandler(AnalyticsCallback.EventInfo eventInfo, DecoderStats decoderStats) {
        this.type = 1;
    }
}
