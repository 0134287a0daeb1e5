/*
 * Declares a typed key-value store in which each AttributeKey fixes the type of its value, with
 * lookups that return a value, create one on demand or throw.
 */
package app.http;

import kotlin.jvm.functions.Function0;

import java.util.List;

public interface Attributes {
    boolean contains(AttributeKey<?> key);

    <T> T get(AttributeKey<T> key);

    <T> T getOrPut(AttributeKey<T> key, Function0<? extends T> defaultValue);

    <T> T getOrThrow(AttributeKey<T> key);

    List<AttributeKey<?>> keys();

    <T> void put(AttributeKey<T> key, T value);

    <T> void remove(AttributeKey<T> key);
}
