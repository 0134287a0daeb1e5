/*
 * Static pass-throughs to platform builders that set a track channel count, a view translation
 * value and a content link URI.
 */
package app.view;

import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TrackTranslationSetters {
    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The value is always stored under the fixed key android:text, so this helper can only set
        // the text part of a translation request.
        builder.setValue("android:text", value);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
