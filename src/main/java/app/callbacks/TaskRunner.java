/*
 * Defers one of four two-object actions as a Runnable, chosen by the type code given first to the
 * constructor: a static uk2 call, cancellation propagation between futures, error delivery to an
 * event sink, or a renderer message.
 */
package app.callbacks;

import app.listeners.PlayerImpl;

import audio.SinkListener;

import futures.BaseFuture;
import futures.SettableResult;

import renderer.VideoRenderer;

import util.Platform;

import work.WorkRunner;

import yads.uk2;

public final class TaskRunner implements Runnable {
    public final Object target;
    public final Object argument;
    public final int type;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                uk2.a((yads.l4_2) this.target, (uk2) this.argument);
                return;
            case 1:
                // Propagates cancellation: if the runner's result future holds a Cancellation, the
                // dependent future is cancelled with interruption. Any other state, pending or
                // completed, leaves it alone.
                WorkRunner runner = (WorkRunner) this.target;
                BaseFuture future = (SettableResult) this.argument;
                if (!(runner.resultFuture.value instanceof BaseFuture.Cancellation)) {
                    return;
                }
                future.cancel(true);
                return;
            case 2:
                SinkListener listener = (SinkListener) this.target;
                // getClass() null-checks the listener before its callbacks are reached.
                listener.getClass();
                int i = Platform.SDK_LEVEL;
                PlayerImpl.Callbacks callbacks = listener.callbacks;
                // The exception is forwarded to the event sink reached through callbacks.outer.
                callbacks.outer.eventSink.onError((Exception) this.argument);
                return;
            default:
                // The request supplies the message code and payload, and the renderer passed as
                // argument handles them on the thread that calls run().
                VideoRenderer.Request request = (VideoRenderer.Request) this.target;
                ((VideoRenderer) this.argument).handleMessage(request.code, request.payload);
                return;
        }
    }
}
