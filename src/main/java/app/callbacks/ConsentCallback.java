/*
 * Adapter that stores two untyped references and reads them according to which callback fires: a
 * result callback, a consent-update failure or a reward event. An instance works only for the
 * callback whose casts match the objects it was built with; any other callback throws
 * ClassCastException.
 */
package app.callbacks;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import yads.af_2;
import yads.dw0;
import yads.kb0;
import yads.nf1;
import yads.oe2;

public final class ConsentCallback implements nf1, ConsentInformation.OnConsentInfoUpdateFailureListener, OnUserEarnedRewardListener {
    public final Object holder;
    public final Object extra;

    public ConsentCallback(Object holder, Object extra) {
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void a(Object o, dw0 dw) {
        // Here holder must be the kb0 handler and extra the oe2 request. The incoming object is
        // cast to af_2 and forwarded with dw unchanged.
        kb0 handler = (kb0) this.holder;
        oe2 request = (oe2) this.extra;
        af_2 item = (af_2) o;
        handler.a(request, item, dw);

    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2 consentFlow = (com.applovin.impl.privacy.cmp.a_2) this.holder;
        // For a failure, holder and extra must be the consent flow and its nested listener, passed
        // with the error to the static h.
        com.applovin.impl.privacy.cmp.a_2.a_3 listener = (com.applovin.impl.privacy.cmp.a_2.a_3) this.extra;
        com.applovin.impl.privacy.cmp.a_2.h(consentFlow, listener, formError);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleMediationAdapter.a((GoogleMediationAdapter) this.holder, (String) this.extra, rewardItem);
    }
}
