/*
 * Bundles five unrelated callbacks in one class, plus a static helper that releases several
 * resource types. Either constructor sets kind, which only changes isValid; every other method
 * behaves the same for each instance. getConstructor probes the FLAC decoder of androidx.media3 by
 * reflection, and closeQuietly picks a release action from the argument's runtime type and lets
 * any failure propagate unchanged.
 */
package app.splash;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.yandex.div.internal.parser.ValueValidator;

import eventing.ListenerGroup;

import extractor.ContainerExtractor;
import extractor.ExtractorRegistry;

import io.appmetrica.analytics.impl.G0_2;
import io.appmetrica.analytics.impl.Jd_2;
import io.appmetrica.analytics.impl.Sd_2;
import io.appmetrica.analytics.impl.bl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import playback.PlaybackListener;

import splashscreen.SplashOverlay;

public final class ExtractorFactory implements SplashOverlay.KeepCondition, ExtractorRegistry.Loader.ConstructorSource, Sd_2, ListenerGroup.Notification, ValueValidator {
    public final int kind;

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public bl a(G0_2 g04) {
        return Jd_2.b(g04);
    }

    @Override
    public boolean shouldKeep() {
        // Returns true for every instance, whatever its kind.
        return true;
    }

    /**
     * Does nothing but cast: null throws NullPointerException, and an argument that is not a
     * PlaybackListener throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        // Example: kind 5 with 0.5 is true; an instance from the second constructor has kind 4, so
        // it takes the default branch and needs a Long, where 3L is true.
        switch (this.kind) {
            case 5:
                // A fraction in the range [0, 1].
                double doubleValue = ((Double) obj).doubleValue();
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

    // This variant always uses kind 4; both arguments are ignored.
    public ExtractorFactory(PlaybackListener.EventInfo eventInfo, int i) {
        this.kind = 4;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Boolean.TRUE.equals treats a null or non-Boolean result from isAvailable as unavailable;
        // if either class is missing, ClassNotFoundException propagates instead of a null result.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
            // The returned constructor takes a single int argument.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class)
                    .getConstructor(Integer.TYPE);
        }
        // Reached only when isAvailable did not return Boolean.TRUE.
        return null;
    }

    public static void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                // The common pool is never shut down here; the method simply returns for it.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int interrupted = 0;
                        // Waits for termination, forcing shutdown once if interrupted.
                        while (!terminated) {
                            try {
                                // Each wait lasts at most one day, and the loop repeats until the
                                // service reports termination, so it only exits once the service
                                // has stopped.
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        // Restores the interrupt status that the catch swallowed, so callers still
                        // see it.
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            // A null argument matches no instanceof test and ends here in
            // IllegalArgumentException.
            if (!(closeable instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) closeable).release();
        } catch (Throwable thrown) {
            // Any Throwable from a close, shutdown or release call, checked or not, is rethrown as
            // is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown; the method
        // never returns normally, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
