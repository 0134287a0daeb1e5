/*
 * Declares read access to headers stored as names, each with a list of values.
 */
package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface Headers {
    void forEach(Function2<? super String, ? super List<String>, Unit> action);

    String get(String str);

    Set<Map.Entry<String, List<String>>> entries();

    boolean isEmpty();

    boolean isReadOnly();

    public final class HeadersForEach {
        /**
         * Invokes the action once per entry, in the order entries() yields them, passing the name
         * and its whole value list; with no entries, the action is never called.
         */
        public static void forEachEntry(Headers headers, Function2<? super String, ? super List<String>, Unit> action) {
            for (Map.Entry<String, List<String>> entry : headers.entries()) {
                action.invoke(entry.getKey(), entry.getValue());
            }
        }
    }
}
