package common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object CoroutineUtils {
    /**
     * A deferred value started in [scope] on [dispatcher] when it is first read and shared after.
     */
    fun <T> launchOn(
        scope: CoroutineScope,
        dispatcher: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Lazy<Deferred<T>> = lazy { scope.async(dispatcher, start = CoroutineStart.LAZY, block = block) }
}
