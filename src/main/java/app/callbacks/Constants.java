/*
 * Declares an empty final class with no members or behaviour.
 */
package app.callbacks;

public final class Constants {
}
