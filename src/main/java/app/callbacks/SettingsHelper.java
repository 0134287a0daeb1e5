/*
 * Collects stateless adapters for several callback interfaces in one class. Only isValid and
 * invoke read the type code, which the two argument-taking constructors fix at 4 and 6. Its main
 * logic restores a PercentRating from a Bundle, and static helpers check five values and prefix a
 * path.
 */
package app.callbacks;

import android.os.Bundle;

import analytics.AnalyticsCallback;

import app.listeners.PercentRating;
import app.listeners.RatingBase;
import app.listeners.Restorable;

import codec.Codec;
import codec.Values;

import com.yandex.div.internal.parser.ValueValidator;

import events.EventListener;

import java.io.File;

import util.Checks;
import util.ListenerGroup;

import yads.e73;
import yads.kv1;
import yads.tl1;
import yads.wq;
import yads.wy0;
import yads.xq;

public final class SettingsHelper implements wy0, wq, Restorable.Factory, ListenerGroup.Event, Codec.Callback, ValueValidator {
    public final int type;

    public SettingsHelper(int i) {
        this.type = i;
    }

    @Override
    public boolean isValid(Object obj) {
        // Type 7 accepts any non-negative Long. Every other type, including 4 and 6, accepts a
        // non-negative Double, so zero passes in both cases.
        switch (this.type) {
            case 7:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Double) obj).doubleValue() >= 0.0d;
        }
    }

    /**
     * Checks each of the five values with Values.ensureValid, in argument order.
     */
    public static void validateAll(int i, int i2, int i3, int i4, int i5) {
        Values.ensureValid(i);
        Values.ensureValid(i2);
        Values.ensureValid(i3);
        Values.ensureValid(i4);
        Values.ensureValid(i5);
    }

    /**
     * Ignores both arguments; type 4 sends invoke down its AnalyticsCallback branch.
     */
    public SettingsHelper(AnalyticsCallback.EventInfo eventInfo, long j) {
        this.type = 4;
    }

    @Override
    public Object apply(Object obj) {
        return kv1.a((e73) obj);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return tl1.a(bundle);
    }

    @Override
    public void invoke(Object obj) {
        // Both branches only cast the listener and null-check it through getClass(). Type 4
        // expects an AnalyticsCallback, and any other type expects an EventListener.
        switch (this.type) {
            case 4:
                ((AnalyticsCallback) obj).getClass();
                return;
            default:
                ((EventListener) obj).getClass();
                return;
        }
    }

    /**
     * Ignores both arguments; type 6 selects the EventListener branch of invoke and the Double
     * rule of isValid.
     */
    public SettingsHelper(EventListener.EventInfo eventInfo, boolean z) {
        this.type = 6;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        boolean z = true;
        // The Bundle must carry rating type 1. A missing key reads as -1 and fails checkArgument.
        if (bundle.getInt(RatingBase.TYPE_KEY, -1) != 1) {
            z = false;
        }
        Checks.checkArgument(z);
        float f = bundle.getFloat(PercentRating.PERCENT_KEY, -1.0f);
        // -1.0 is the absent-key default and is treated as unset, yielding a PercentRating built
        // without a percent. Any other stored float goes to the one-argument constructor.
        return f == -1.0f ? new PercentRating() : new PercentRating(f);
    }

    /**
     * str comes first despite the parameter order: (new File("a"), "/data/") yields "/data/a",
     * using the File's toString path.
     */
    public static String concatPath(File file, String str) {
        return new StringBuilder(str).append(file).toString();
    }
}
