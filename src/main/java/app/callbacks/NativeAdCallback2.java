/*
 * Shares one target across three interfaces, each of which casts it to a different type: cw1 in a,
 * AppLovinNativeAdImpl in apply, and jm1 in invoke. Only the methods whose cast matches the
 * target's runtime type can succeed; the others throw ClassCastException.
 */
package app.callbacks;

import app.functions.Listener;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.cw1;
import yads.dw1;
import yads.im3;
import yads.jm1;
import yads.me2;
import yads.mf1;
import yads.tp2;
import yads.zn0;

// Multi-shim class
public final class NativeAdCallback2 implements tp2, mf1, Listener {
    public final Object target;
    public NativeAdCallback2(Object target) {
        this.target = target;
    }

    @Override
    public void a(im3 value) {
        dw1.a((cw1) target, value);
    }

    /**
     * Transforms the input value.
     *
     * @param raw raw data to convert
     * @return transformed result
     */
    @Override
    public Object apply(Object raw) {
        return AppLovinNativeAdImpl.v((AppLovinNativeAdImpl) target, (com.applovin.impl.h5_2) raw);
    }

    @Override
    public void invoke(Object data) {
        zn0.a((jm1) target, (me2) data);
    }
}
