/*
 * Holds one shared zero-length byte array for code needing an empty buffer.
 */
package app.net.socket;

public final class EmptyBytes {
   public static final byte[] EMPTY = new byte[0];
}
