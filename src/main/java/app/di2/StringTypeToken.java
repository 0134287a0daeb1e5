/*
 * Subclasses Ye.k_2, passing 0 to its constructor, and adds no members.
 */
package app.di2;

import Ye.k_2;

public final class StringTypeToken extends k_2 {
    public StringTypeToken() {
        super(0);
    }
}
