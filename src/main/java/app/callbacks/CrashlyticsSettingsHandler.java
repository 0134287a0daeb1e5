/*
 * Gathers unrelated small callbacks in one stateless class: two validators, a five-int matcher, a
 * timestamp extractor, a bundle decoder, a no-op callback and a failure logger. It also provides
 * two static StringBuilder helpers. No method reads or writes shared state, so one instance can
 * serve every interface it implements.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.yandex.div.internal.AssertionErrorHandler;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import app.events.Builder;
import app.time.Timed;

import java.util.List;

import app.util3.Observer;

import yads.du;
import yads.o73;
import yads.wq;
import yads.xq;

import app.metadata.Selector.Listener;

import app.util.Loader.Callback;

// Multi-shim class
public final class CrashlyticsSettingsHandler implements du, wq, Listener, Observer, AssertionErrorHandler, Callback, OnFailureListener, ListValidator, ValueValidator {
    /**
     * Appends to whatever sb already holds and returns the whole buffer, not just the new part.
     * For example, describe(3, 4, "v", ".", new StringBuilder()) returns "v3.4".
     */
    public static String describe(int first, int second, String prefix, String sep, StringBuilder sb) {
        sb.append(prefix);
        sb.append(first);
        sb.append(sep);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Appends the four strings in argument order and returns nothing; the caller reads sb
     * afterwards.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    @Override
    public boolean isValid(Object value) {
        // Passes any Double that is zero or positive; NaN fails because the comparison is false. A
        // null value throws NullPointerException on unboxing.
        return (Double) value >= 0;
    }

    /**
     * Evaluates whether the value matches the condition.
     *
     * @param value value to check
     * @return bool result
     */
    @Override
    public boolean isValid(List value) {
        // A list passes if it has at least one element.
        return value.size() >= 1;
    }

    // Matches the ids COMM and MLLT; with state 2 the last character is not compared.
    @Override
    public boolean a(int state, int a, int b, int c, int d) {
        // With these values, (2, 77, 76, 76, 0) returns true because state 2 skips the fourth
        // check, while (1, 77, 76, 76, 0) returns false.
        boolean one = (a == 67 && b == 79 && c == 77 && (d == 77 || state == 2))
                || (a == 77 && b == 76 && c == 76 && (d == 84 || state == 2));
        return one;
    }

    /**
     * Transforms the input value.
     *
     * @param raw raw data to convert
     * @return transformed result
     */
    @Override
    public Object apply(Object raw) {
        long timestamp = ((Timed) raw).timestamp;
        // Only -9223372036854775807, which is Long.MIN_VALUE + 1, is replaced by 0L. Every other
        // timestamp, Long.MIN_VALUE included, is returned unchanged.
        return timestamp == -9223372036854775807L ? 0L : timestamp;
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return o73.a(bundle);
    }

    @Override
    public void invoke(Object arg1) {
        Builder builder = (Builder) arg1;
        // The only effect is a NullPointerException when the argument is null.
        builder.getClass();
    }

    @Override
    public void onFailure(Exception arg1) {
        // Logs the exception without rethrowing it.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", arg1);
    }
}
