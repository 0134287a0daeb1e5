/*
 * Validates a value according to kind, and also serves as a five-int matcher and a Loader
 * callback. It further offers a static helper that puts two int entries into a map.
 */
package app.callbacks;

import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashMap;

import app.events.Builder;
import app.media.Format;
import app.registry.Registry;
import app.util.Loader;

import yads.iv1;
import yads.s21;

/** int validator. */
public final class IntValidator implements s21, Loader.Callback, ValueValidator {
    public final int kind;

    public IntValidator(int kind) {
        this.kind = kind;
    }

    public IntValidator(Builder.Callback callback, Format format, Registry registry) {
        // The arguments are ignored; instances built this way always have kind 2.
        this.kind = 2;
    }

    @Override
    public boolean isValid(Object value) {
        // Only kind 3 checks a non-empty String. Every other kind, including 2, requires a Long
        // that is zero or positive.
        switch (kind) {
            case 3: {
                return ((String) value).length() >= 1;
            }
            default: {
                return (Long) value >= 0;
            }
        }
    }

    @Override
    public boolean a(int a, int b, int c, int d, int e) {
        return iv1.a(a, b, c, d, e);
    }

    @Override
    public void invoke(Object input) {
        Builder builder = (Builder) input;
        // The only effect is a NullPointerException when the input is null.
        builder.getClass();
    }

    /**
     * The ints are boxed as map values. When key1 equals key2, the second put wins: putPair(1,
     * map, "a", 2, "a") leaves "a" mapped to 2.
     */
    public static void putPair(int value1, HashMap output, String key1, int value2, String key2) {
        output.put(key1, value1);
        output.put(key2, value2);
    }
}
