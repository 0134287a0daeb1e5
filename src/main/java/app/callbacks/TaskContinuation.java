/*
 * Holds one target that each of five interface methods casts to its own type, so an instance
 * serves only the callback matching what was stored. The continuation form calls a TaskFactory and
 * returns the Task it makes. The completion form hands an Intent to IntentHandler whatever the
 * task's outcome, and the others forward to static routines.
 */
package app.callbacks;

import android.content.Intent;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.TaskFactory;

import mapping.Mapper;

import messaging.IntentHandler;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class TaskContinuation implements mf1, OnCompleteListener, com.applovin.impl.s4_2.b_2, Mapper, Continuation {
    public final Object target;

    public TaskContinuation(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.s4_2.c((Runnable) this.target, z, obj, obj2);
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.f((AppLovinNativeAdImpl) this.target, (com.applovin.impl.h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        zn0.d((ce2) this.target, (me2) obj);
    }

    /**
     * The task's result and failure are not inspected.
     */
    @Override
    public void onComplete(Task task) {
        IntentHandler.handle((Intent) this.target);
    }

    /**
     * The factory's result is cast to Task, and any exception it throws fails the continuation.
     */
    @Override
    public Object then(Task task) throws Exception {
        return (Task) ((TaskFactory) this.target).call();
    }
}
