/*
 * Checked exception carrying a message and its underlying cause.
 */
package app.errors;

public final class WrappedException extends Exception {
   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }
}
