/*
 * Runs one of three jobs chosen by kind. Kind 0 calls jm.d. Kind 1 loads emoji font metadata: it
 * fetches a font, builds a Typeface from it, memory-maps the font file and parses it into a
 * MetadataRepository. It then gives the repository or the failure to the loader's callback, read
 * under the loader's lock d, and always finishes by calling loader.b. Any other kind tears down a
 * SphericalSurfaceView's surface, notifying its listeners first and then releasing the texture and
 * surface.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.Surface;

import androidx.emoji2.text.c_2;

import compat.ContextHolder;

import emoji.MetadataParser;
import emoji.MetadataRepository;

import fonts.FontFetcher;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import spherical.SphericalSurfaceView;

import tracing.Tracer;

import typefaces.FontFiles;
import typefaces.TypefaceBuilder;
import typefaces.TypefaceCompatHelper;

import yads.jm;

public final class FontLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FontLoadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                jm.d((jm) this.target);
                return;
            case 1: {
                final androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) this.target;
                // If the callback is already cleared, nobody would receive the result, so the
                // fetch is skipped entirely without calling loader.b.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontFetcher.FontResult fontResult = loader.c();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero result code, including 2, becomes a RuntimeException. The outer
                    // catch sends it to the callback's failure method.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepository repository;
                    try {
                        Method traceMethod = ContextHolder.traceMethod;
                        // Each trace section begun here is ended on both the normal and the
                        // exception path, so the sections stay balanced whichever step fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 config = loader.c;
                        Context context = loader.a;
                        config.getClass();
                        FontFetcher.FontResult[] fonts = {fontResult};
                        TypefaceBuilder typefaceImpl = TypefaceCompatHelper.IMPL;
                        Tracer.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // Builds the typeface from a one-element font array with style 0.
                            typeface = TypefaceCompatHelper.IMPL.createFromFonts(context, fonts, 0);
                        } catch (Throwable e) {
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // Maps the fetched font's file by its URI. A null buffer or typeface is
                        // turned into a RuntimeException and reported as a failure.
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.a, fontResult.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repository = new MetadataRepository(typeface, MetadataParser.parse(buffer));
                        } catch (Throwable e) {
                            Method method = ContextHolder.traceMethod;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        Method method = ContextHolder.traceMethod;
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // while the fetch ran unlocked; if it is null, the repository is dropped.
                    synchronized (loader.d) {
                        c_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(repository);
                        }
                    }
                    loader.b();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        c_2.h_2 callback = loader.h;
                        if (callback != null) {
                           callback.a(error);
                        }
                    }
                    loader.b();
                    return;
                }
            }
            default:
                // Listeners are told of destruction only when a surface exists, and before it is
                // released. Both fields are then nulled, so a second run does nothing.
                SphericalSurfaceView view = (SphericalSurfaceView) this.target;
                final Surface surface = view.surface;
                if (surface != null) {
                    for (final SphericalSurfaceView.SurfaceListener listener : view.listeners) {
                        listener.onSurfaceDestroyed();
                    }
                }
                final SurfaceTexture surfaceTexture = view.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                view.surfaceTexture = null;
                view.surface = null;
        }
    }
}
