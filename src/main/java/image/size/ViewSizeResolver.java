/*
 * Works out a target Size from a view's layout params, measured size and padding. awaitSize
 * returns at once when both sides resolve; otherwise it adds a PreDrawResumer that retries before
 * each draw and resumes with the first non-null Size, and gives the continuation a
 * RemoveListenerOnCancel over the same observer. Implementers supply getView and may override
 * shouldIncludePadding.
 */
package image.size;

import Hd.Continuation2;

import Id.CoroutineSingletons;
import Id.TimeUnitConverter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import nf.CancellableContinuation;

public interface ViewSizeResolver<T extends View> extends SizeResolver {

    /**
     * Prefers the layout value, then the measured size, each minus padding: layout 200 with
     * padding 20 gives Pixels(180), while layout -1 with measured 300 gives Pixels(280); null
     * means neither value is positive yet.
     */
    static ViewDimension resolveDimension(int layoutDim, int viewportDim, int padding) {
        // -2 is WRAP_CONTENT, which has no fixed size
        if (layoutDim == -2) {
            return ViewDimension.Undefined.UNDEFINED;
        }
        int layoutAdjusted = layoutDim - padding;
        if (layoutAdjusted > 0) {
            Dimensions.checkPixels(layoutAdjusted);
            return new ViewDimension.Pixels(layoutAdjusted);
        }
        int vpAdjusted = viewportDim - padding;
        if (vpAdjusted > 0) {
            Dimensions.checkPixels(vpAdjusted);
            return new ViewDimension.Pixels(vpAdjusted);
        }
        return null;
    }

    @Override
    public default Object awaitSize(Continuation2<? super Size> continuation) {
        Size size = getSize();
        if (size != null) {
            return size;
        }
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, TimeUnitConverter.intercepted(continuation));
        cancellableContinuation.p();
        ViewTreeObserver viewTreeObserver = getView().getViewTreeObserver();
        PreDrawResumer preDrawResumer = new PreDrawResumer(this, viewTreeObserver, cancellableContinuation);
        viewTreeObserver.addOnPreDrawListener(preDrawResumer);
        cancellableContinuation.r(new RemoveListenerOnCancel((ViewSizeResolver<View>) (ViewSizeResolver) (this), viewTreeObserver, preDrawResumer));
        Object result = cancellableContinuation.o();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public default ViewDimension getHeight() {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        int height;
        if (layoutParams != null) {
            height = layoutParams.height;
        } else {
            height = -1;
        }
        // Missing LayoutParams count as -1, so the measured height decides.
        return resolveDimension(height, getView().getHeight(), shouldIncludePadding() ? getView().getPaddingTop() + getView().getPaddingBottom() : 0);
    }

    public default Size getSize() {
        ViewDimension width = getWidth();
        if (width != null) {
            // Height is computed only once width has resolved; if either is null the whole size is
            // null, which keeps awaitSize waiting.
            ViewDimension height = getHeight();
            if (height != null) {
                return new Size(width, height);
            }
        }
        return null;
    }

    T getView();

    public default ViewDimension getWidth() {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        int width;
        if (layoutParams != null) {
            width = layoutParams.width;
        } else {
            width = -1;
        }
        return resolveDimension(width, getView().getWidth(), shouldIncludePadding() ? getView().getPaddingLeft() + getView().getPaddingRight() : 0);
    }

    public default void removePreDrawListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        // A ViewTreeObserver that is no longer alive cannot be used, so the view's current
        // observer is asked instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
        } else {
            getView().getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        }
    }

    /**
     * Returning false makes both sides ignore padding.
     */
    public default boolean shouldIncludePadding() {
        return true;
    }
}
