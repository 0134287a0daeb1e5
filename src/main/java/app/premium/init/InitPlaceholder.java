/*
 * Declares an empty final class with no fields or methods.
 */
package app.premium.init;

public final class InitPlaceholder {}
