/*
 * Holds the suspension state of the tracker's init call and re-enters init with itself when
 * resumed.
 */
package app.premium.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code AnalyticsTracker.init}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.Analytics", f = "Analytics.kt", l = {115, 806}, m = "init$premium_helper_5_2_1_regularRelease")
public final class AnalyticsInitContinuation extends ContinuationImpl {
    public final AnalyticsTracker analytics;
    public Object result;
    public int label;
    public xf.c_2 callback;

    public AnalyticsInitContinuation(AnalyticsTracker analytics, ContinuationImpl continuation) {
        super(continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resume value and sets label's sign bit, keeping its low bits, before handing
        // this same frame back to init.
        this.label |= Integer.MIN_VALUE;
        return analytics.init(this);
    }
}
