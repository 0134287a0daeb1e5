/*
 * Serves two roles, each with a different type for value. As a selection factory, value is an
 * int[] of target heights per group and target is a Selector.Config. As an mf1 callback, value is
 * a String and target a ye_2. create first finds the smallest pixel count among tracks that nearly
 * fill the configured maximum size. It then wraps every track as a Candidate flagged inside or
 * outside that limit. It returns the candidates in track order.
 */
package app.callbacks;

import app.collect.ReadOnlyList;
import app.collect.Selection;
import app.media.Format;
import app.selection.Selector;
import app.source.TrackGroups;
import app.util.Numbers;

import android.graphics.Point;

import java.io.Serializable;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

/** Selection factory closure combining the pixel limit and consumer. */
public final class TrackSelectionFactory implements mf1, Selector.TrackInfo.Factory {
    public final Object target;
    public final Serializable value;
    public TrackSelectionFactory(Object target, Serializable value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public Selection create(int trackGroupIndex, TrackGroups trackGroups, int[] crossoverScores) {
        // maxHeights must have an entry at trackGroupIndex, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int[] maxHeights = (int[]) value;
        int targetHeight = maxHeights[trackGroupIndex];
        Selector.Config config = (Selector.Config) target;

        // Smallest pixel count among the tracks that nearly fill the maximum size.
        int maxAllowedTrackCount = Integer.MAX_VALUE;
        // The limit is computed only when both maximums are set. Otherwise it stays at
        // Integer.MAX_VALUE and every track counts as inside the limit.
        if (config.maxWidth != Integer.MAX_VALUE && config.maxHeight != Integer.MAX_VALUE) {
            for (int gi = 0; gi < trackGroups.length; ++gi) {
                Format format = trackGroups.formats[gi];
                // Tracks with a zero, negative or unknown size are skipped when computing the
                // limit.
                if (format.width > 0 && format.height > 0) {
                    int maxWidth, maxHeight;
                    // Swap the maximum size when the orientations differ.
                    if (config.swap && (format.width > format.height) != (config.maxWidth > config.maxHeight)) {
                        maxWidth = config.maxHeight;
                        maxHeight = config.maxWidth;
                    } else {
                        maxWidth = config.maxWidth;
                        maxHeight = config.maxHeight;
                    }
                    // Largest size with this track's aspect ratio that fits the maximum size.
                    Point maxDimensionsForQuality;
                    // Comparing cross products avoids division. For 1280x720 under 1920x1080,
                    // 1280*1080 equals 720*1920, so the width binds and the point becomes 1920 by
                    // divide(1920*720, 1280) = 1080.
                    if (format.width * maxHeight >= format.height * maxWidth) {
                        maxDimensionsForQuality = new Point(maxWidth, Numbers.divide(maxWidth * format.height, format.width));
                    } else {
                        maxDimensionsForQuality = new Point(Numbers.divide(maxHeight * format.width, format.height), maxHeight);
                    }
                    int tracksPixelCount = format.width * format.height;
                    // The track counts if it reaches 98% of that size in both dimensions.
                    if (format.width >= (int) (maxDimensionsForQuality.x * 0.98f) && format.height >= (int) (maxDimensionsForQuality.y * 0.98f) && tracksPixelCount < maxAllowedTrackCount) {
                        maxAllowedTrackCount = tracksPixelCount;
                    }
                }
            }
        }
        // Build one candidate per track in the group.
        ReadOnlyList.Cursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
        ReadOnlyList.Builder<Selector.Candidate> builder = new ReadOnlyList.Builder<>();
        for (int trackIndex = 0; trackIndex < trackGroups.length; ++trackIndex) {
            Format format = trackGroups.formats[trackIndex];
            int trackCount;
            if (format.width != -1 && format.height != -1) {
                trackCount = format.width * format.height;
            } else {
                trackCount = -1;
            }
            // With a limit of 2073600, a 1280x720 track (921600) is inside and a 3840x2160 track
            // is outside. A track of unknown size is outside whenever a limit exists.
            boolean isTrackInsideLimit = maxAllowedTrackCount == Integer.MAX_VALUE || (trackCount != -1 && trackCount <= maxAllowedTrackCount);
            // crossoverScores is indexed by track, so it needs at least trackGroups.length
            // entries.
            builder.add(new Selector.Candidate(trackGroupIndex, trackGroups, trackIndex, config, crossoverScores[trackIndex], targetHeight, isTrackInsideLimit));
        }
        return builder.build();
    }

    @Override
    public void invoke(Object data) {
        // In this role value must be a String; the int[] that create expects would throw
        // ClassCastException here.
        String targets = (String) value;
        af_2 response = (af_2) data;
        kb0.b((ye_2) target, targets, response);
    }
}
