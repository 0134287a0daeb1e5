/*
 * Groups small stateless adapters in one class whose type code affects only validation. Its main
 * work is decoding one JSON object into a NativeLibraryInfo. The parser reads arch, libraryName
 * and buildId in any order and skips unknown keys. After the closing brace it either builds the
 * record or throws an error naming every missing field, building that message with
 * ViewInsetsHandler.concat.
 */
package app.callbacks;

import android.graphics.Color;
import android.util.JsonReader;
import android.view.View;

import analytics.AnalyticsCallback;

import com.yandex.div.internal.parser.ValueValidator;

import decoding.DecoderStats;

import insets.InsetsApplier;
import insets.ViewInsets;

import java.io.IOException;
import java.util.HashMap;

import json.JsonDecoders;

import mapping.Mapper;

import report.NativeLibraryInfo;

import util.ListenerGroup;

import yads.uc_2;

public final class NativeLibraryParser implements InsetsApplier, Mapper, ListenerGroup.Event, ValueValidator, JsonDecoders.Decoder {
    public final int type;

    public NativeLibraryParser(int i) {
        this.type = i;
    }

    /**
     * Puts the number between the two strings; e.g. (3, "item", "s") yields "item3s".
     */
    public static StringBuilder formatLabel(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    @Override
    public ViewInsets applyInsets(View view, ViewInsets insets) {
        return uc_2.a(view, insets);
    }

    /**
     * Color.rgb packs the three 0-255 components into one opaque ARGB int stored under str; e.g.
     * (255, 0, 0) stores 0xFFFF0000.
     */
    public static void putColor(int i, int i2, int i3, HashMap hashMap, String str) {
        hashMap.put(str, Color.rgb(i, i2, i3));
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.D((com.applovin.impl.h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsCallback) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        // Type 4 accepts a Double in the closed range 0 to 1, so both 0.0 and 1.0 pass. Every
        // other type, including 2 from the second constructor, accepts any non-negative Long.
        switch (this.type) {
            case 4:
                return ((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // getClass() null-checks the key before the switch.
            nextName.getClass();
            switch (nextName) {
                case "arch":
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // All three fields are required, and none has a default.
        if (arch != null && libraryName != null && buildId != null) {
            return new NativeLibraryInfo(arch, libraryName, buildId);
        }
        // Collects each absent field with a leading space. E.g. an object holding only arch gives
        // "Missing required properties: libraryName buildId".
        StringBuilder missing = new StringBuilder();
        if (arch == null) {
            missing.append(" arch");
        }
        if (libraryName == null) {
            missing.append(" libraryName");
        }
        if (buildId == null) {
            missing.append(" buildId");
        }
        throw new IllegalStateException(ViewInsetsHandler.concat("Missing required properties:", missing));
    }

    /**
     * Ignores both arguments and fixes the type at 2, which makes isValid apply the non-negative
     * Long rule.
     */
    public NativeLibraryParser(AnalyticsCallback.EventInfo eventInfo, DecoderStats decoderStats) {
        this.type = 2;
    }
}
