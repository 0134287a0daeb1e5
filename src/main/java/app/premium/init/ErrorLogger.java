/*
 * Adapts a PremiumHelper into a one-argument function that reports each throwable it gets to that
 * helper's logger and returns Unit.
 */
package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that passes a throwable to the {@link PremiumHelper} logger.
 */
public final class ErrorLogger implements Function1 {

    public final PremiumHelper premiumHelper;

    public ErrorLogger(PremiumHelper premiumHelper) {
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The argument must be a Throwable, or the cast fails.
        premiumHelper.getLogger().logError((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
