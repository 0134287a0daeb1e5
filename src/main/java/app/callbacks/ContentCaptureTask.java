/*
 * Runnable with two modes chosen by kind. Kind 0 calls a() on an i23. Any other kind runs a
 * content-capture change check on an e0.a_2 session, but only when session.f() is true. The check
 * first queues a VIEW_DISAPPEAR event for ids in set m that fail e().a(id). It then sends appear
 * events from the semantics root, calls c(e()) and l(), and clears o.
 */
package app.callbacks;

import android.os.Trace;

import androidx.compose.ui.platform.AndroidComposeView;

import yads.i23;

public final class ContentCaptureTask implements Runnable {
    public final int kind;
    public final Object first;

    public ContentCaptureTask(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        switch (this.kind) {
            case 0:
                ((i23) obj).a();
                return;
            default:
                e0.a_2 contentCaptureSession = (e0.a_2) obj;
                if (contentCaptureSession.f()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        AndroidComposeView androidComposeView = contentCaptureSession.b;
                        androidComposeView.q(true);
                        x.j_2 idSet = contentCaptureSession.m;
                        int[] elements = idSet.b;
                        long[] metadata = idSet.a;
                        // The loop visits metadata words 0 through length inclusive, which is
                        // every word except the last one. With fewer than two words nothing is
                        // scanned.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long word = metadata[i];
                                // Scans each 8-slot group of the set's metadata for occupied slots
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // i2 is 8 while i is below length and 7 when i equals length.
                                    // For example, with length 2 groups 0 and 1 scan 8 slots and
                                    // group 2 scans 7.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A slot counts when its low byte is below 128. Its
                                        // element index is group times 8 plus the slot number, so
                                        // slot 3 of group 2 reads elements[19].
                                        if (((255 & word) < 128) && !contentCaptureSession.e().a(elements[(i << 3) + i3])) {
                                            // Each missing id adds a VIEW_DISAPPEAR event to e and
                                            // then notifies i with the unit value.
                                            contentCaptureSession.e.add(new e0.g_2(elements[(i << 3) + i3], contentCaptureSession.l_2, e0.h_2.VIEW_DISAPPEAR, null));
                                            contentCaptureSession.i.h(Dd.I_2.a);
                                        }
                                        // Shifting by 8 moves the next slot's byte into the low
                                        // position for the next test.
                                        word >>= 8;
                                    }
                                    // Only the last visited group has i2 below 8, so this break
                                    // ends the scan after that group.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i != length) {
                                    i++;
                                } else {
                                    break;
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are sent only after every disappear event has been
                            // queued. This inner section is ended in its own finally, so the Trace
                            // sections stay paired even if h throws.
                            contentCaptureSession.h(androidComposeView.getSemanticsOwner().a(), contentCaptureSession.n);
                            Dd.I_2 unit = Dd.I_2.a;
                        } finally {
                            Trace.endSection();
                        }
                        contentCaptureSession.c(contentCaptureSession.e());
                        contentCaptureSession.l();
                        contentCaptureSession.o = false;
                        return;
                    } finally {
                        // The outer finally ends the changeChecker section on every exit from the
                        // try, including when it throws.
                        Trace.endSection();
                    }
                } else {
                    return;
                }
        }
    }
}
