package util.params;

import app.callbacks.ConfigProvider;

import android.text.TextUtils;

/**
 * A name with an optional prefix, stored under its qualified form "prefix.name".
 */
public final class QualifiedKey {

    public final String name;

    public final String prefix;

    public int index;

    public QualifiedKey(final String prefix, final String name) {

        this.prefix = prefix;
        this.name = name;
    }

    /**
     * Adds the prefix and a dot only when prefix is non-empty: ("a","b") gives "a.b"; with null or
     * "" the first part is null.
     */
    public static String qualify(final String prefix, final String name) {

        return ConfigProvider.concat(!TextUtils.isEmpty(prefix) ? ConfigProvider.concat(prefix, ".") : null, name);
    }
}
