/*
 * Disposable whose close hands off to a static method on Disposable.
 */
package div.integration;

import com.yandex.div.core.Disposable;

public final class EmptyDisposable implements Disposable {
    @Override
    public final void close() {
        Disposable.z();
    }
}
