/*
 * Preload reference whose cancel forwards to a static method on the PreloadReference companion.
 */
package div.integration;

import com.yandex.div.core.DivPreloader;

public final class NoOpPreloadReference implements DivPreloader.PreloadReference {
    @Override
    public final void cancel() {
        DivPreloader.PreloadReference.Companion.a();
    }
}
