/*
 * Provides two shared type tokens, for Unit and for Object, both created once when the class
 * initializes.
 */
package app.di2;

import kotlin.Unit;

import org.kodein.di.ClassTypeToken;

public final class CommonTypeTokens {
    public static final ClassTypeToken<Unit> unitToken = new ClassTypeToken<>(Unit.class);
    public static final ClassTypeToken<Object> anyToken = new ClassTypeToken<>(Object.class);
}
