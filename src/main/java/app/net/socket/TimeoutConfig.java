package app.net.socket;

/**
 * Holds two nanosecond durations.
 */
public final class TimeoutConfig {
   public final long timeoutNanos;
   public final long deadlineNanos;

   // the int argument is not used
   public TimeoutConfig(long timeoutNanos, long deadlineNanos, int marker) {
      this.timeoutNanos = timeoutNanos;
      this.deadlineNanos = deadlineNanos;
   }
}
