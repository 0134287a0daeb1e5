package app.premium.init;

import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.StartupTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

/**
 * Mode 0 launches the {@link StartupTask} for the given {@link PremiumHelper} in the global
 * scope; any other mode returns the source object.
 */
public final class DeferredInitProvider implements Function0 {

    public final int mode;
    public final Object source;

    public DeferredInitProvider(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // Runs in the global scope, so the task is not cancelled with any caller; the mask
                // 3 leaves context and start at their defaults.
                BuildersKt.c(
                        GlobalScope.INSTANCE,
                        null,
                        null,
                        new StartupTask((PremiumHelper) source, null),
                        3
                );
                return Unit.INSTANCE;
            default:
                // Any nonzero mode returns the source unchanged.
                return source;
        }
    }
}
