/*
 * okio AsyncTimeout that closes its socket when the timeout fires and turns an IOException into a
 * SocketTimeoutException. A failure to close is logged at WARNING, not propagated, except an
 * AssertionError that SocketLogging.isIgnorable rejects, which is rethrown.
 */
package app.net.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.AsyncTimeout;

public final class SocketCloseTimeout extends AsyncTimeout {
   public final Socket socket;

   public SocketCloseTimeout(Socket socket) {
      this.socket = socket;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;

      try {
         socket.close();
      } catch (Exception e) {
         SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
         return;
      } catch (AssertionError e) {
         if (!SocketLogging.isIgnorable(e)) {
            throw e;
         }

         Logger logger = SocketLogging.logger;
         Level level = Level.WARNING;
         logger.log(level, "Failed to close timed out socket " + socket, e);
      }

   }

   /**
    * The cause is attached only when non-null, so a null cause gives a bare SocketTimeoutException
    * with message timeout.
    */
   public final IOException toTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }
}
