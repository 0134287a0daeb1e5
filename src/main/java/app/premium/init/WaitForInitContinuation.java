/*
 * Keeps the suspension state of PremiumHelper.waitForInitComplete and re-enters that instance
 * method with itself each time it resumes.
 */
package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code PremiumHelper.waitForInitComplete}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 448, m = "waitForInitComplete")
public final class WaitForInitContinuation extends ContinuationImpl {

    public final PremiumHelper premiumHelper;

    public Object result;
    public int label;
    /**
     * Starts at 0, and nothing in this class writes it.
     */
    public long timeout;

    public WaitForInitContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resume value, then sets label's sign bit over its existing bits before the
        // call.
        this.label |= Integer.MIN_VALUE;
        return premiumHelper.waitForInitComplete(this);
    }
}
