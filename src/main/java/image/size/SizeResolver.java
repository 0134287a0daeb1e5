/*
 * Suspending source of a Size; INITIAL is a RealSizeResolver over Size.ORIGINAL, created once.
 */
package image.size;

import Hd.Continuation2;

public interface SizeResolver {

    public final RealSizeResolver INITIAL = createInitial();

    static RealSizeResolver createInitial() {
        return new RealSizeResolver(Size.ORIGINAL);
    }

    Object awaitSize(Continuation2<? super Size> continuation);
}
