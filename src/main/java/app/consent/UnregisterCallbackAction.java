/*
 * When invoked, removes the manager's stored lifecycle callbacks from its application and returns
 * Unit.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnregisterCallbackAction implements Function1 {
    public final LifecycleCallbacks callback;
    public final ConsentManager consentManager;

    public UnregisterCallbackAction(ConsentManager consentManager, LifecycleCallbacks lifecycleCallbacks) {
        this.consentManager = consentManager;
        this.callback = lifecycleCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Throwable is cast but never used, so the callback is removed whether the argument is
        // null or an error; any other type makes the cast fail.
        Throwable throwable = (Throwable) obj;
        this.consentManager.application.unregisterActivityLifecycleCallbacks(this.callback);
        return Unit.INSTANCE;
    }
}
