/*
 * Gathers a tag, a tracking flag, string parameters in a Bundle and three lists. The copy
 * constructor creates fresh containers, so adding to the copy does not change the original, though
 * the elements themselves are shared.
 */
package util.params;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holds a tag, a flag, string parameters in a bundle and three lists.
 */
public final class ParamsBuilder {

    public final Bundle bundle;

    public final ArrayList items;

    public final ArrayList tags;

    public final ArrayList events;

    public final String tag;

    public final boolean trackingEnabled;

    public ParamsBuilder(ParamsBuilder copy) {

        tag = copy.tag;
        trackingEnabled = copy.trackingEnabled;

        bundle = new Bundle();
        bundle.putAll(copy.bundle);

        items = new ArrayList<>();
        items.addAll(copy.items);

        tags = new ArrayList<>();
        tags.addAll(copy.tags);

        events = new ArrayList<>();
        events.addAll(copy.events);
    }

    public ParamsBuilder(String tag, boolean trackingEnabled) {

        bundle = new Bundle();

        items = new ArrayList<>();

        tags = new ArrayList<>();

        events = new ArrayList<>();

        this.tag = tag;
        this.trackingEnabled = trackingEnabled;
    }

    public ParamsBuilder() {

        bundle = new Bundle();

        items = new ArrayList<>();

        tags = new ArrayList<>();

        events = new ArrayList<>();

        tag = "Playpass_user";
        trackingEnabled = true;
    }

    /**
     * The order is value then key. Any value becomes its String.valueOf form, so 42 is stored as
     * "42" and null as "null".
     */
    public final void putValue(Object value, String key) {

        putString(key, String.valueOf(value));
    }

    public final void putString(String key, String value) {

        // A null value is stored as the text "null", not as a null entry.
        String value_2 = String.valueOf(value);

        bundle.putString(key, value_2);
    }
}
