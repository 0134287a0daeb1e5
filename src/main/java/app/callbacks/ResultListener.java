/*
 * Wraps one stored target whose expected type depends on the method called: a Format for getScore,
 * an AppLovinNativeAdImpl for apply, a zn0 for invoke and a ScheduledFuture for onComplete. Each
 * method casts target on use, so calling one that does not match the stored object throws
 * ClassCastException.
 */
package app.callbacks;

import app.listeners.Format;

import codec.CodecInfo;
import codec.CodecUtil;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import functional.Function;

import java.util.concurrent.ScheduledFuture;

import yads.me2;
import yads.mf1;
import yads.zn0;

public final class ResultListener implements mf1, OnCompleteListener, Function, CodecUtil.ScoreProvider {
    public final Object target;

    public ResultListener(Object target) {
        this.target = target;
    }

    @Override
    public int getScore(Object value) {
        CodecInfo codecInfo = (CodecInfo) value;
        // getClass() makes a null codec throw NullPointerException here.
        codecInfo.getClass();
        Format format = (Format) target;
        String sampleMimeType = format.sampleMimeType;
        String mimeType = codecInfo.mimeType;
        // The codec must handle the format's MIME type or its alternative one
        boolean matches = mimeType.equals(sampleMimeType) || mimeType.equals(CodecUtil.getAlternativeMimeType(format));
        if (!matches) {
            return 0;
        }
        // Scores 1 only for a codec that matches and supports the format; e.g. a matching MIME
        // type without support still scores 0.
        if (codecInfo.isFormatSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object apply(Object value) {
        return AppLovinNativeAdImpl.d((AppLovinNativeAdImpl) target, (h5_2) value);
    }

    @Override
    public void invoke(Object value) {
        ((zn0) target).c((me2) value);
    }

    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }
}
