/*
 * Holds the suspended state of ConsentManager.gatherConsent between its suspension points: the
 * saved activity, the state label and the last result.
 */
package app.consent;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriro.premiumhelper.consent.ConsentManager", f = "ConsentManager.kt", l = {84, 86}, m = "gatherConsent")
public final class GatherConsentContinuation extends ContinuationImpl {
    public final ConsentManager consentManager;
    public Activity activity;
    public int label;
    public Object result;

    public GatherConsentContinuation(ConsentManager consentManager, ContinuationImpl continuation) {
        super(continuation);
        this.consentManager = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed frame. gatherConsent then reuses it
        // and reads the saved activity instead of the null argument passed here.
        this.label |= Integer.MIN_VALUE;
        return this.consentManager.gatherConsent(null, this);
    }
}
