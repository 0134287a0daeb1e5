/*
 * Turns the service-loaded fetchers into fetcher-and-type pairs, ordered by
 * ServiceLoaderTargetComparator. A target whose type() is null is dropped, although its factory()
 * has already been called.
 */
package app.imageload

import coil3.util.FetcherServiceLoaderTarget
import image.fetch.FetcherServices

class HookInvoker : () -> Any {
    override fun invoke(): Any {
        return FetcherServices.fetchers.value
            .sortedWith(ServiceLoaderTargetComparator())
            .mapNotNull { instance ->
                val target = instance as FetcherServiceLoaderTarget<Any>
                val fetcher = target.factory()
                val type = target.type() ?: return@mapNotNull null
                Pair(fetcher, type)
            }
    }
}
