/*
 * Load reference whose cancel forwards to a static method on the request executor's stub class.
 */
package div.integration;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;

public final class NoOpLoadReference implements LoadReference {
    @Override
    public final void cancel() {
        DivRequestExecutor$Companion$STUB$1.a();
    }
}
