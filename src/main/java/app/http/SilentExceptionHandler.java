/*
 * A coroutine context element, registered under the key given to its constructor, that acts as the
 * CoroutineExceptionHandler for uncaught failures in that context, so they do not reach the
 * default handler.
 */
package app.http;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The exception is dropped without any handling.
    }
}
