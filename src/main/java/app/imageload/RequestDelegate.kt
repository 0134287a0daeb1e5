/*
 * Chooses the delegate that ties an image request's job to its target. For an ImageViewTarget,
 * per-view state comes from RequestManagers and is changed only while that manager is locked. Any
 * other target just gets a BaseRequestDelegate wrapping the job.
 */
package app.imageload

import android.os.Looper
import image.request.BaseRequestDelegate
import image.request.ImageRequest
import app.imageload.RequestDelegate
import image.request.RequestManagers
import image.request.ViewTargetRequestDelegate
import image.target.ImageViewTarget
import kotlinx.coroutines.Deferred

fun createRequestDelegate(request: ImageRequest, job: Deferred<*>): RequestDelegate {
    val target = request.target
    if (target is ImageViewTarget) {
        // The view's request manager keeps one delegate per view.
        val requestManager = RequestManagers.get(target.view)
        synchronized(requestManager) {
            val _delegate = requestManager._delegate
            // Reuse needs an existing delegate, a call on the main thread and the restartable
            // flag; clearing the flag means the next call builds a fresh delegate.
            if (_delegate != null && Looper.myLooper() == Looper.getMainLooper() && requestManager._restartable) {
                // A restarted request on the main thread reuses the current delegate.
                requestManager._restartable = false
                _delegate.job = job
                return _delegate
            } else {
                // The view's previous job is cancelled before a new delegate, bound to the
                // manager's lifecycle, replaces the old one.
                requestManager._job?.cancel()
                requestManager._job = null

                val delegate = ViewTargetRequestDelegate(requestManager.lifecycle, job)
                requestManager._delegate = delegate
                return delegate
            }
        }
    } else {
        return BaseRequestDelegate(job)
    }
}
