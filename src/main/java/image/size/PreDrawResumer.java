/*
 * Pre-draw listener that asks a ViewSizeResolver for a size before each draw and, once both sides
 * resolve, detaches itself and resumes the waiting continuation with that Size;
 * ViewSizeResolver.awaitSize creates it and pairs it with a RemoveListenerOnCancel over the same
 * observer.
 */
package image.size;

import android.view.View;
import android.view.ViewTreeObserver;

import nf.CancellableContinuation;

public final class PreDrawResumer implements ViewTreeObserver.OnPreDrawListener {

    public final ViewSizeResolver<View> resolver;

    public final ViewTreeObserver observer;

    public final CancellableContinuation continuation;

    // Guards against resuming the continuation more than once.
    public boolean resumed;

    public PreDrawResumer(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, CancellableContinuation cancellableContinuation) {
        this.resolver = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeResolver<View> viewSizeResolver = this.resolver;
        Size size = viewSizeResolver.getSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // Removal goes through the resolver, which uses the view's current observer when this
            // one is no longer alive.
            viewSizeResolver.removePreDrawListener(viewTreeObserver, this);
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw pass go ahead whether or not a size was found.
        return true;
    }
}
