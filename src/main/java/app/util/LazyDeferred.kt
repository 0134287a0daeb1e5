package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A value computed once in [scope], started on the first read of the lazy and then awaited.
 */
fun <T> lazyDeferred(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Lazy<Deferred<T>> = lazy { scope.async(context, CoroutineStart.LAZY) { block() } }

@JvmName("lazyDeferredIn")
fun <T> CoroutineScope.lazyDeferred(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Lazy<Deferred<T>> = lazyDeferred(this, context, block)
