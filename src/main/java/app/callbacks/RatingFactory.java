/*
 * Serves as a Bundleable creator, extractor factory, listener event and value validator, with kind
 * choosing how fromBundle, invoke and isValid behave. Two constructors fix kind to 3 or 4 and
 * discard their arguments. For kinds other than 1, fromBundle reads a rating type from the bundle
 * and forwards the same bundle to the creator of the matching Rating subclass.
 */
package app.callbacks;

import strings.StringFormatUtils;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import app.listeners.Bundleable;
import app.listeners.HeartRating;
import app.listeners.PercentageRating;
import app.listeners.Rating;
import app.listeners.StarRating;
import app.listeners.ThumbRating;

import mediaanalytics.MediaAnalyticsListener;

import mediautil.MediaListenerSet;

import playeranalytics.AnalyticsListener;

import playerutil.ListenerSet;

import video.ColorInfo;

import yads.kv1;
import yads.mq0;
import yads.rq0;

public final class RatingFactory implements rq0, Bundleable.Creator, ListenerSet.Event, MediaListenerSet.Event, ValueValidator {
    public final int kind;

    public RatingFactory(int kind) {
        this.kind = kind;
    }

    public RatingFactory(AnalyticsListener.EventTime eventTime) {
        this.kind = 3;
    }

    public RatingFactory(MediaAnalyticsListener.EventTime eventTime, String text) {
        this.kind = 4;
    }

    @Override
    public mq0[] createExtractors_3() {
        return kv1.d();
    }

    @Override
    public Bundleable fromBundle(Bundle data) {
        switch (kind) {
            case 1:
                // Any missing colour key reads as -1 and a missing HDR info key as null, so a
                // partial bundle still yields a ColorInfo.
                return new ColorInfo(
                        data.getInt(ColorInfo.FIELD_COLOR_SPACE, -1),
                        data.getInt(ColorInfo.FIELD_COLOR_RANGE, -1),
                        data.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1),
                        data.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO));
            default:
                // A bundle without the type key gives -1, which matches no case, so it ends in the
                // IllegalArgumentException along with any type outside 0 to 3.
                int type = data.getInt(Rating.FIELD_RATING_TYPE, -1);
                switch (type) {
                    case 0:
                        return HeartRating.CREATOR.fromBundle(data);
                    case 1:
                        return PercentageRating.CREATOR.fromBundle(data);
                    case 2:
                        return StarRating.CREATOR.fromBundle(data);
                    case 3:
                        return ThumbRating.CREATOR.fromBundle(data);
                    default:
                        throw new IllegalArgumentException(StringFormatUtils.concat(type, "Unknown RatingType: "));
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Only checks that the listener is not null
        switch (kind) {
            // Kind 3 treats the listener as an AnalyticsListener; all other kinds, 4 included, as
            // a MediaAnalyticsListener.
            case 3:
                ((AnalyticsListener) obj).getClass();
                break;
            default:
                ((MediaAnalyticsListener) obj).getClass();
                break;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        // Kind 5 accepts a Double from 0 to 1 inclusive; any other kind needs a non-negative Long,
        // e.g. 0 passes and -5 fails.
        switch (kind) {
            case 5:
                double d = (Double) obj;
                return d >= 0 && d <= 1;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
