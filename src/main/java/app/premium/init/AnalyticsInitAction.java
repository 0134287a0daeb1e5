/*
 * Runs a one-shot suspend step that hooks the app into two lifecycle streams. It attaches a
 * foreground observer to the process lifecycle and registers activity callbacks on the Application
 * held by the tracker. create builds a fresh copy bound to the same tracker, and invoke feeds that
 * copy Unit. invokeSuspend then does all the work without suspending and returns Unit.
 */
package app.premium.init;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.logger.AppLogger;
import app.premium.foreground.ForegroundObserver;
import app.premium.foreground.ForegroundTracker;
import app.premium.foreground.ForegroundTracking;
import app.premium.lifecycle.ActivityLifecycleLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend body of {@code AnalyticsTracker.init}: starts the foreground tracker's observer and
 * registers the activity lifecycle logger.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.Analytics$init$2", f = "Analytics.kt", l = {}, m = "invokeSuspend")
public final class AnalyticsInitAction extends SuspendLambda implements Function2 {
    // Tracker whose application field supplies the Application that receives the activity
    // callbacks.
    public final AnalyticsTracker analytics;

    public AnalyticsInitAction(AnalyticsTracker analytics, Continuation<? super AnalyticsInitAction> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.analytics = analytics;
    }

    // Each call returns a new instance, so separate runs share only the tracker and no coroutine
    // state.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnalyticsInitAction(analytics, (Continuation<? super AnalyticsInitAction>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsInitAction) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any lifecycle work starts.
        ResultKt.throwOnFailure(obj);
        ForegroundTracker foregroundTracker = (ForegroundTracker) ForegroundTracking.instance.tracker;
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.j;
        // The observer is created only when the shared tracker has none, so running init twice
        // adds no second observer.
        if (foregroundTracker.observer == null) {
            ForegroundObserver foregroundObserver = new ForegroundObserver(foregroundTracker, true);
            foregroundTracker.observer = foregroundObserver;
            owner.g.addObserver(foregroundObserver);
        }
        Application application = analytics.application;
        ActivityLifecycleLogger activityLifecycleLogger = new ActivityLifecycleLogger();
        // When callbacks are already set, this logs a warning instead of registering, so activity
        // callbacks are not added twice.
        if (activityLifecycleLogger.callbacks != null) {
            AppLogger.Tree tree = AppLogger.instance;
            tree.tag("a");
            tree.log("Trying to register second ActivityLifeCycleLogger");
        } else {
            ActivityLifecycleLogger.CallbacksImpl callbacksImpl = new ActivityLifecycleLogger.CallbacksImpl();
            activityLifecycleLogger.callbacks = callbacksImpl;
            application.registerActivityLifecycleCallbacks(callbacksImpl);
        }
        return Unit.INSTANCE;
    }
}
