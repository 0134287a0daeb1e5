/*
 * Keeps the suspension state of PremiumHelper.initAnalytics and restarts that static method with
 * itself whenever the coroutine resumes.
 */
package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code PremiumHelper.initAnalytics}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = {702, 704}, m = "initAnalytics")
public final class InitAnalyticsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PremiumHelper premiumHelper;

    // Nothing in this class assigns it, so it stays null until it is set from outside.
    public AnalyticsTracker analytics;

    public InitAnalyticsContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the existing label bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initAnalytics(premiumHelper, this);
    }
}
