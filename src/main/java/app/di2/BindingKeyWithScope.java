/*
 * Adds a Scope to a BindingKey's type token and tag, storing all three as given.
 */
package app.di2;

import app.scopes.Scope;
import app.types.FullTypeToken;

public final class BindingKeyWithScope<C, A, T> extends BindingKey<C, A, T> {
    public final Scope scope;

    public BindingKeyWithScope(FullTypeToken fullTypeToken, String str, Scope scope) {
        super(fullTypeToken, str);
        this.scope = scope;
    }
}
