/*
 * Holds one target and adapts it to four callback interfaces, each casting the target to a
 * different type, so an instance works only through the method matching its target. As a
 * completion listener it completes a job's task source with null. As a continuation it runs a
 * Runnable and returns an already finished task.
 */
package app.callbacks;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import mapping.Mapper;

import messaging.IntentDispatcher;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class TaskCompletionHandler implements mf1, OnCompleteListener, Mapper, Continuation {
    public final Object target;

    public TaskCompletionHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.u((AppLovinNativeAdImpl) this.target, (com.applovin.impl.h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        zn0.e((ce2) this.target, (me2) obj);
    }

    /**
     * The finished task's result or failure is ignored; only the fact of completion matters.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentDispatcher.Job) this.target).taskSource.trySetResult(null);
    }

    /**
     * The Runnable runs synchronously inside the continuation, and the returned task is already
     * complete with null. An exception from run propagates and fails the continuation.
     */
    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }
}
