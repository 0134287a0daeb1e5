/*
 * Runnable with four kinds of deferred work: a call on go0, a report of playback counters through
 * the dispatcher's listener, a WebView hand-off, and delivery of an event to a handler stored as a
 * map entry key. The kind decides how the untyped target and argument are cast.
 */
package app.callbacks;

import dispatch.EventDispatcher;

import eventbus.Event;
import eventbus.EventHandler;

import playback.PlaybackEngine;

import playerutil.Platform;

import stats.Counters;

import android.webkit.WebView;

import java.util.Map;

import yads.bf2;
import yads.go0;

public final class DeferredTaskC implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTaskC(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((go0) this.target).b((bf2) this.argument);
                break;
            case 1:
                ((EventDispatcher) this.target).getClass();
                // Syncs with writers of the counters before they are reported
                synchronized ((Counters) this.argument) {
                }
                PlaybackEngine.InternalListener listener = ((EventDispatcher) this.target).listener;
                int version = Platform.version;
                // The report goes through the listener's outer engine analytics, so the dispatcher
                // must already hold a listener or this line throws.
                listener.outer.analytics.reportCounters((Counters) this.argument);
                break;
            case 2:
                com.vungle.ads.internal.ui.f_2.d((com.vungle.ads.internal.ui.f_2) this.target, (WebView) this.argument);
                break;
            default:
                // Only the entry's key is used, and it must be an EventHandler; the entry's value
                // is never read.
                Map.Entry entry = (Map.Entry) this.target;
                Event event = (Event) this.argument;
                ((EventHandler) entry.getKey()).handle(event);
                break;
        }
    }


}
