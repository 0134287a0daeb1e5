/*
 * One object serves five interfaces, with mode used only by isValid. fromBundle rebuilds a
 * LocalConfig. It passes nested DRM and ads bundles to their own factories, turns stream-key
 * bundles into StreamRef values and builds subtitles through BundleLists. It requires a URI and
 * leaves every other part optional.
 */
package app.callbacks;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import immutable.ArraySeq;
import immutable.ImmutableSeq;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mediaitem.BundleRecord;
import mediaitem.MediaEntry;

import mediautil.BundleLists;

import offline.StreamRef;

import player.ListenerList;

import stats.StatsListener;

import tracks.TrackFormat;

import yads.ec2;
import yads.kb0;
import yads.wq;
import yads.wy0;
import yads.xq;
import yads.xv;

public final class PlaylistBundleHandler implements wq, wy0, BundleRecord.Factory, ListenerList.Event, ValueValidator {
    public final int mode;

    public PlaylistBundleHandler(int mode) {
        this.mode = mode;
    }

  @Override // yads.wq
  public final xq fromBundle_2(Bundle bundle) {
    // Parsing is delegated to ec2.b for every mode.
    return ec2.b(bundle);
  }

    /**
     * The event time and format are discarded; mode is fixed at 3.
     */
    public PlaylistBundleHandler(StatsListener.EventTime eventTime, TrackFormat format) {
        this.mode = 3;
    }


  @Override // yads.wy0
    public final Object apply(Object obj) {
    // Wraps each xv in a new kb0.
    return new kb0((xv) obj);
  }


    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int mode = this.mode;
        // Modes other than 4 need a Double in the range 0 to 1, so 0.5 passes and -0.1 fails. Mode
        // 4 needs a non-negative Long.
        if (mode != 4) {
            double dv = (Double) obj;
            if (!(dv >= 0.0d && dv <= 1.0d)) {
                return false;
            }

        } else if ((Long) obj < 0L) {
            return false;
        }
        return true;
    }



    @Override // mediaitem.BundleRecord.Factory
    public final BundleRecord fromBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(MediaEntry.LocalConfig.KEY_DRM);
        // An absent DRM bundle gives a null DrmConfig; the ads config below follows the same rule.
        MediaEntry.DrmConfig drmConfig = bundle2 == null ? null : (MediaEntry.DrmConfig) MediaEntry.DrmConfig.FACTORY.fromBundle(bundle2);
        Bundle bundle3 = bundle.getBundle(MediaEntry.LocalConfig.KEY_ADS);
        MediaEntry.AdsConfig adsConfig = bundle3 != null ? (MediaEntry.AdsConfig) MediaEntry.AdsConfig.FACTORY.fromBundle(bundle3) : null;
        List parcelableArrayList = bundle.getParcelableArrayList(MediaEntry.LocalConfig.KEY_STREAM_KEYS);
        ArraySeq streamKeys;
        // A missing stream-key list becomes the shared empty sequence.
        if (parcelableArrayList == null) {
            ImmutableSeq.SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            streamKeys = ArraySeq.EMPTY;
        } else {
            ImmutableSeq.SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            ImmutableSeq.Builder builder = new ImmutableSeq.Builder<>();
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                // Every element must be a non-null Bundle, or the cast or getClass throws. Missing
                // period, group or stream ints default to 0.
                BaseBundle keyBundle = (Bundle) parcelableArrayList.get(i);
                keyBundle.getClass();
                builder.add(new StreamRef(keyBundle.getInt(StreamRef.KEY_PERIOD, 0), keyBundle.getInt(StreamRef.KEY_GROUP, 0), keyBundle.getInt(StreamRef.KEY_STREAM, 0)));
            }
            streamKeys = builder.build();
        }
        ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(MediaEntry.LocalConfig.KEY_SUBTITLES);
        ArraySeq subtitles;
        if (parcelableArrayList2 == null) {
            ImmutableSeq.SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            subtitles = ArraySeq.EMPTY;
        } else {
            // Each subtitle bundle is decoded through SubtitleConfig's factory by BundleLists.
            subtitles = BundleLists.fromBundleList(MediaEntry.SubtitleConfig.FACTORY, parcelableArrayList2);
        }
        // The URI is required. A missing one throws NullPointerException only after the DRM, ads,
        // stream-key and subtitle parts have been decoded.
        Uri uri = Objects.requireNonNull((Uri) bundle.getParcelable(MediaEntry.LocalConfig.KEY_URI));
        // The MIME type and cache key are optional and may be null.
        String string = bundle.getString(MediaEntry.LocalConfig.KEY_MIME_TYPE);
        String string2 = bundle.getString(MediaEntry.LocalConfig.KEY_CACHE_KEY);
        return new MediaEntry.LocalConfig(uri, string, drmConfig, adsConfig, streamKeys, string2, subtitles);
    }

    @Override // player.ListenerList.Event
    public final void invoke(Object obj) {
        StatsListener api = (StatsListener) obj;
        // Only a null check is made on the listener.
        api.getClass();

    }

}
