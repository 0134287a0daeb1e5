package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

/**
 * A value computed once, on first await, by [block] in [scope] on [context].
 */
fun <T> lazyDeferred(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
): Lazy<Deferred<T>> = lazy {
    scope.async(context, start = CoroutineStart.LAZY) { block() }
}
