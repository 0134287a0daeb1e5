/*
 * Bundles several single-method callback interfaces in one class, with the int kind steering
 * invoke and isValid while apply and fromBundle ignore it. The two extra constructors only fix
 * kind to 3 or 4 and drop their arguments, which decides whether invoke treats its listener as an
 * AnalyticsListener or a MediaAnalyticsListener.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;

import app.listeners.Bundleable;
import app.listeners.MediaItem;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.yandex.div.internal.parser.ValueValidator;

import functional.Function;

import mediaanalytics.MediaAnalyticsListener;

import mediautil.MediaListenerSet;

import playeranalytics.AnalyticsListener;

import playerutil.ListenerSet;

import yads.me2;
import yads.mf1;
import yads.zn0;

public final class AdapterFactory implements mf1, Function, Bundleable.Creator, ListenerSet.Event, MediaListenerSet.Event, ValueValidator {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    public AdapterFactory(AnalyticsListener.EventTime eventTime, int firstValue, int secondValue) {
        this.kind = 3;
    }

    public AdapterFactory(MediaAnalyticsListener.EventTime eventTime) {
        this.kind = 4;
    }

    @Override
    public Object apply(Object value) {
        return AppLovinNativeAdImpl.t((h5_2) value);
    }

    @Override
    public Bundleable fromBundle(Bundle data) {
        // Rebuilds a RequestMetadata from the media URI and search query keys; an absent key
        // leaves that builder field null, as Bundle getters return null for missing keys.
        MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
        builder.mediaUri = (Uri) data.getParcelable(MediaItem.RequestMetadata.FIELD_MEDIA_URI);
        builder.searchQuery = data.getString(MediaItem.RequestMetadata.FIELD_SEARCH_QUERY);
        // The extras are read but not passed to the builder
        data.getBundle(MediaItem.RequestMetadata.FIELD_EXTRAS);
        return new MediaItem.RequestMetadata(builder);
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 0 and 3 have their own branches; every other kind, 4 included, treats obj as a
        // MediaAnalyticsListener.
        switch (kind) {
            case 0:
                zn0.b((me2) obj);
                break;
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
        // Kind 5 accepts a non-negative Long, e.g. 0 passes and -1 fails; any other kind casts to
        // Double, so a Long passed there throws ClassCastException.
        switch (kind) {
            case 5:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Double) obj).doubleValue() >= 0;
        }
    }
}
