/*
 * Implements Executor by passing every submitted Runnable straight to ot1.a.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import yads.ot1;

public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ot1.a(runnable);
    }
}
