/*
 * Declares an empty final class that holds neither state nor behaviour.
 */
package app.callbacks;

public final class ConstantsHolder {
}
