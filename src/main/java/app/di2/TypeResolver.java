/*
 * Declares a resolver that maps a JVM type token to an object and exposes a parent resolver.
 */
package app.di2;

import org.kodein.di.JVMTypeToken;

public interface TypeResolver {
    Object resolve(JVMTypeToken typeToken);

    TypeResolver getParent();
}
