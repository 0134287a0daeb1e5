/*
 * Static pass-throughs that set a track width and content flags on platform builders; calling
 * ensureLoaded does nothing beyond making the class load.
 */
package app.view;

import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class MetricsContentSetters {
    public static void setTrackWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void ensureLoaded() {
    }
}
