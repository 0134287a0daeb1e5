package app.callbacks;

public final class LogSessionHelper {
    /**
     * Reads LOG_SESSION_ID_NONE; the value itself is not used.
     */
    public static void init() {
        // Only the class load and the field read happen here, and LogSessionId needs API level 31.
        android.media.metrics.LogSessionId sessionId =
                android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE;
    }
}
