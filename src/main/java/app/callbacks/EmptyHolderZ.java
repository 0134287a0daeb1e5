/*
 * An empty final class: no fields, methods or declared constructor.
 */
package app.callbacks;

public final class EmptyHolderZ {
}
