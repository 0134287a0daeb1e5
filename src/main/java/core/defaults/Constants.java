/*
 * Holds one Serializer, created when the class loads and shared by all callers.
 */
package core.defaults;

import serialization.Serializer;

/**
 * Internal constants
 */
public final class Constants {

    public static final Serializer defaultSerializer = new Serializer();
}
