/*
 * One request and response exchange, run by execute or enqueue and able to be cancelled;
 * CallFactory turns a request into a pending call.
 */
package net.jalvovia.call;

import app.http.interceptor.PendingCall;

import java.io.IOException;

public interface Call extends Cloneable {
    interface CallFactory {
        PendingCall newCall(ModifierHelper request);
    }

    void cancel();

    HttpResponse execute() throws IOException;

    void enqueue(Callback responseCallback);

    boolean isCanceled();

    ModifierHelper request();
}
