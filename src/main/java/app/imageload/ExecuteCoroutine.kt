/*
 * Runs an image request through the loader's interceptors, starting at index 0 with the request as
 * both initial and current request. isPlaceholderCached is true whenever a memory key is supplied.
 */
package app.imageload

import coil3.RealImageLoader
import image.intercept.RealInterceptorChain
import image.request.ImageRequest
import image.size.Size

suspend fun executeCoroutine(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    options: Size,
    eventListener: EventListener?,
    memoryKey: MemoryCacheKey?
) = RealInterceptorChain(
    interceptors = imageLoader.components.interceptors,
    index = 0,
    initialRequest = request,
    request = request,
    size = options,
    eventListener = eventListener,
    isPlaceholderCached = memoryKey != null
).proceed()
