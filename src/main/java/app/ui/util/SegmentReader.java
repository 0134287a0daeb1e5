/*
 * SegmentBase subclass built from a track group and an array of track indices, both passed
 * straight to the superclass; it reports offset 0, no current segment and zero segments, and
 * readSegment leaves its arguments untouched.
 */
package app.ui.util;

import g2.TrackGroup;

import A2.Segment;
import A2.SegmentSource;

import java.util.List;

public final class SegmentReader extends SegmentBase {
    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final void readSegment(long position, long bufferedDuration, long availableDuration, List<? extends Segment> list, SegmentSource[] sources) {
    }

    @Override
    public final Object getCurrentSegment() {
        return null;
    }

    @Override
    public final int getSegmentCount() {
        return 0;
    }

    public SegmentReader(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
