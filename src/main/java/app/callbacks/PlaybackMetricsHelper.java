/*
 * Static helpers that each set one field on a platform media-metrics builder: a fixed player
 * version string, or a container MIME type.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsHelper {


    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.1");
    }


    public static void setContainerMime(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
}
