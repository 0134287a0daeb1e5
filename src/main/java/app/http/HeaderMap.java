/*
 * Declares a multi-valued header collection in which each name maps to a list of strings.
 */
package app.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface HeaderMap {
    Set<Map.Entry<String, List<String>>> getEntries();

    Set<String> names();

    void appendAll(Iterable values, String name);

    List<String> values(String name);
}
