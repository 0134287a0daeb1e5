/*
 * Pairs a full type token with a string tag; both fields are stored as given, without checks.
 */
package app.di2;

import app.types.FullTypeToken;

public class BindingKey<C, A, T> {
    public final FullTypeToken<C, A, T> type;
    public final String tag;

    public BindingKey(FullTypeToken<C, A, T> fullTypeToken, String str) {
        this.type = fullTypeToken;
        this.tag = str;
    }
}
