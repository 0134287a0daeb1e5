/*
 * Declares an empty final class with no fields or methods.
 */
package app.render2;

public final class RenderPlaceholder {}
