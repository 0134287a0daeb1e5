/*
 * One stored target serves two callbacks. apply maps an h5_2 through AppLovinNativeAdImpl.e with
 * the target as the ad, and invoke passes the target as a ce2 with the incoming me2 to zn0.a, so
 * an instance works only through the method its target fits.
 */
package app.callbacks;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import mapping.Mapper;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class NativeAdCallback implements mf1, Mapper {
    public final Object target;

    public NativeAdCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) this.target, (com.applovin.impl.h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        zn0.a((ce2) this.target, (me2) obj);
    }
}
