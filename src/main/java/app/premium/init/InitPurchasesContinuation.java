/*
 * Keeps the suspension state of PremiumHelper.initPurchases and, on each resume, restarts that
 * static method with the helper and this frame.
 */
package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code PremiumHelper.initPurchases}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 693, m = "initPurchases")
public final class InitPurchasesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PremiumHelper premiumHelper;

    public InitPurchasesContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume value first, then sets label's sign bit while keeping its lower bits,
        // so the call sees both.
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initPurchases(premiumHelper, this);
    }
}
