/*
 * Keeps the suspension state of PremiumHelper.initTesty; on each resume it hands the helper and
 * itself back to that static method.
 */
package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code PremiumHelper.initTesty}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 683, m = "initTesty")
public final class InitTestyContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PremiumHelper premiumHelper;

    public InitTestyContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is forced on; the lower bits that track progress are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initTesty(premiumHelper, this);
    }
}
