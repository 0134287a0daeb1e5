/*
 * One object serves seven callback interfaces, with the mode field choosing behaviour in isValid
 * and invoke. The two EventTime constructors discard their arguments and fix mode at 3 or 4.
 * fromBundle rebuilds a DrmConfig from a Bundle, filling absent optional keys with empty or false
 * defaults. Histogram filtering, codec scoring and fromBundle_2 ignore the mode.
 */
package app.callbacks;

import analytics.PlaybackListener;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import codec.CodecInfo;
import codec.CodecLookup;

import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ValueValidator;

import immutable.ArrayMapping;
import immutable.ArraySeq;
import immutable.ImmutableMapping;
import immutable.ImmutableSeq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import mediaitem.BundleRecord;
import mediaitem.MediaEntry;

import mediautil.DeviceInfo;
import mediautil.ListenerGroup;

import player.ListenerList;

import stats.StatsListener;

import yads.e6_2;
import yads.wq;
import yads.xq;

public final class ModeCallbacks implements wq, HistogramFilter, BundleRecord.Factory, ListenerGroup.Event, ListenerList.Event, ValueValidator, CodecLookup.ScoreProvider {
    public final int mode;

    public ModeCallbacks(int mode) {
        this.mode = mode;
    }


    @Override // com.yandex.div.histogram.HistogramFilter
    public final boolean report(String it) {
        // Filtering delegates to HistogramFilter.Companion.b for every mode.
        return HistogramFilter.Companion.b(it);
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        switch (this.mode) {
            case 5:
                // Mode 5 treats the value as a Long and accepts zero and positives.
                return (Long) obj >= 0L;
            default: {
                // Every other mode needs a Double in the closed range 0 to 1. For example, 1.0
                // passes, 1.0001 fails, and NaN fails because both comparisons are false.
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
        }
    }


    /**
     * The EventTime is discarded; only mode 3 is kept.
     */
    public ModeCallbacks(PlaybackListener.EventTime callback) {
        this.mode = 3;
    }

    /**
     * All three arguments are discarded; mode is fixed at 4.
     */
    public ModeCallbacks(StatsListener.EventTime callback, int first, int second) {
        this.mode = 4;
    }

    @Override // mediautil.ListenerGroup.Event, player.ListenerList.Event
    public final void invoke(Object obj) {
        // Either branch only casts and null-checks the listener. A listener of the wrong type
        // throws ClassCastException and a null one throws NullPointerException.
        switch (this.mode) {
            case 3:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((StatsListener) obj).getClass();
                return;
        }
    }

    // Software codecs score highest; the raw MTK audio decoder is ruled out before API 26.
    @Override // codec.CodecLookup.ScoreProvider
    public final int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        String codecName = codecInfo.name;
        if (!codecName.startsWith("OMX.google") && !codecName.startsWith("c2.android")) {
            // Example: "OMX.MTK.AUDIO.DECODER.RAW" scores -1 on API 25 but 0 on API 26. A name
            // starting with "c2.android" scores 1 on any API.
            if (DeviceInfo.SDK_INT < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }


    @Override // mediaitem.BundleRecord.Factory
    public final BundleRecord fromBundle(Bundle bundle) {
        // The scheme key is required. A missing or malformed string makes UUID.fromString throw
        // before anything else is read.
        UUID scheme = UUID.fromString(bundle.getString(MediaEntry.DrmConfig.KEY_SCHEME));
        scheme.getClass();
        // The license URI is optional and may stay null.
        Uri uri = (Uri) bundle.getParcelable(MediaEntry.DrmConfig.KEY_LICENSE_URI);
        BaseBundle baseBundle = Bundle.EMPTY;
        BaseBundle bundle2 = bundle.getBundle(MediaEntry.DrmConfig.KEY_REQUEST_HEADERS);
        if (bundle2 == null) {
            bundle2 = baseBundle;
        }
        ImmutableMapping headers;
        // An absent headers bundle is replaced by Bundle.EMPTY, and that case maps to the shared
        // empty mapping.
        if (bundle2 == baseBundle) {
            headers = ArrayMapping.EMPTY;
        } else {
            HashMap hashMap = new HashMap();
            if (bundle2 != baseBundle) {
                for (String str : bundle2.keySet()) {
                    // Keys whose values are not strings come back null from getString and are left
                    // out of the headers.
                    String string = bundle2.getString(str);
                    if (string != null) {
                        hashMap.put(str, string);
                    }
                }
            }
            headers = ImmutableMapping.copyOf(hashMap);
        }
        boolean multiSession = bundle.getBoolean(MediaEntry.DrmConfig.KEY_MULTI_SESSION, false);
        boolean playClear = bundle.getBoolean(MediaEntry.DrmConfig.KEY_PLAY_CLEAR, false);
        boolean forceDefaultUri = bundle.getBoolean(MediaEntry.DrmConfig.KEY_FORCE_DEFAULT_URI, false);
        ArrayList trackTypeList = new ArrayList();
        // A missing track-type list becomes an empty list, so trackTypes is never null.
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(MediaEntry.DrmConfig.KEY_TRACK_TYPES);
        if (integerArrayList != null) {
            trackTypeList = integerArrayList;
        }
        ImmutableSeq trackTypes = ImmutableSeq.copyOf(trackTypeList);
        byte[] byteArray = bundle.getByteArray(MediaEntry.DrmConfig.KEY_KEY_SET_ID);
        MediaEntry.DrmConfig.Builder builder = new MediaEntry.DrmConfig.Builder();
        builder.scheme = scheme;
        // These empty defaults are replaced by the copyOf assignments below.
        builder.requestHeaders = ArrayMapping.EMPTY;
        builder.trackTypes = ArraySeq.EMPTY;
        builder.licenseUri = uri;
        builder.requestHeaders = ImmutableMapping.copyOf(headers);
        builder.multiSession = multiSession;
        builder.forceDefaultUri = forceDefaultUri;
        builder.playClear = playClear;
        builder.trackTypes = ImmutableSeq.copyOf(trackTypes);
        // The key-set ID is copied, so later writes to the bundle's array do not reach the built
        // config.
        builder.keySetId = byteArray != null ? Arrays.copyOf(byteArray, byteArray.length) : null;
        return new MediaEntry.DrmConfig(builder);
    }


    @Override // yads.wq
    public final xq fromBundle_2(Bundle bundle) {
        // Parsing is delegated to e6_2.a whatever the mode.
        return e6_2.a(bundle);
    }
}
