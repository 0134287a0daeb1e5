/*
 * Thin static wrappers over platform builders: one sets a track height on a TrackChangeEvent
 * builder, and the other creates a ContentInfo builder from a clip and a source.
 */
package app.view;

import android.content.ClipData;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class ContentInfoFactory {
    public static void setTrackHeight(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
