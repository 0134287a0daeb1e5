/*
 * Callback that detaches a PreDrawResumer from the observer it was added to;
 * ViewSizeResolver.awaitSize hands one to the continuation right after adding the listener, so
 * both share the same resolver, observer and listener.
 */
package image.size;

import Dd.Unit;

import Sd.MigrationsFactory;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveListenerOnCancel implements MigrationsFactory {

    public final ViewSizeResolver<View> resolver;

    public final ViewTreeObserver observer;

    public final PreDrawResumer listener;

    public RemoveListenerOnCancel(ViewSizeResolver<View> viewSizeResolver, ViewTreeObserver viewTreeObserver, PreDrawResumer preDrawResumer) {
        this.resolver = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.listener = preDrawResumer;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewSizeResolver<View> viewSizeResolver = this.resolver;
        ViewTreeObserver viewTreeObserver = this.observer;
        PreDrawResumer preDrawResumer = this.listener;
        viewSizeResolver.removePreDrawListener(viewTreeObserver, preDrawResumer);
        return Unit.INSTANCE;
    }
}
