/*
 * Writes fine-level log lines that pair a queue, an event label and a task, and turns nanosecond
 * durations into short right-aligned strings with a unit.
 */
package app.log;

import app.callbacks.BundleValidator;

public final class LogFormatter {
  public static final void log(Task task, TaskQueue queue, String str2) {
    TaskRunner.Companion.getClass();
    // The label is padded on the right to 22 characters, so task names line up in the log after
    // the queue name.
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", new Object[]{str2}) + ": " + task.name);
  }

  /**
   * Picks seconds, milliseconds or microseconds by size and rounds to the nearest unit. Half a
   * unit is added for positive values and subtracted for negative ones, because integer division
   * truncates toward zero. For example, 1,500,000 gives (1,500,000 + 500,000) / 1,000,000 = 2 ms,
   * and -1,500,000 gives -2 ms.
   */
  public static final String formatDuration(long j) {
    String str;
    // The thresholds sit half a unit below each boundary, so a value that would round up to 1000
    // moves to the next unit. For example, 999,600 ns falls in the ms branch and gives 1 ms, not
    // 1000 µs.
    if (j <= -999500000) {
      StringBuilder sb = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb, (j - 500000000) / 1000000000, " s ");
    } else if (j <= -999500) {
      StringBuilder sb2 = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb2, (j - 500000) / 1000000, " ms");
    } else if (j <= 0) {
      StringBuilder sb3 = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb3, (j - 500) / 1000, " µs");
    } else if (j < 999500) {
      StringBuilder sb4 = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb4, (j + 500) / 1000, " µs");
    } else if (j < 999500000) {
      StringBuilder sb5 = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb5, (j + 500000) / 1000000, " ms");
    } else {
      StringBuilder sb6 = new StringBuilder();
      str = BundleValidator.appendTimestamped(sb6, (j + 500000000) / 1000000000, " s ");
    }
    // The text is left-padded to at least six characters so durations line up in columns.
    return String.format("%6s", str);
  }
}
