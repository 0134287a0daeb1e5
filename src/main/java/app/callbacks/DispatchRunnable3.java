/*
 * Defers one of three calls chosen by kind. Kind 0 passes a Map to at1.a, and kind 1 passes an
 * Activity to jd1.a. Any other kind reports an audio track's settings as initialized through the
 * renderer's event dispatcher.
 */
package app.callbacks;

import android.app.Activity;

import audio.AudioOutput;
import audio.ContextWrapper;

import java.util.Map;

import player.SystemInfo;

import render.AudioRenderer;

import yads.at1;
import yads.jd1;

public final class DispatchRunnable3 implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                jd1.a((jd1) this.target, (Activity) this.argument);
                return;
            } else {
                ContextWrapper wrapper = (ContextWrapper) this.target;
                // getClass serves as a null check, throwing NullPointerException before any field
                // of a null target is read.
                wrapper.getClass();
                int sdkInt = SystemInfo.SDK_INT;
                AudioRenderer.SinkListener listener = wrapper.listener;
                AudioOutput.TrackSettings settings = (AudioOutput.TrackSettings) this.argument;
                // Reaches the enclosing renderer through the listener's outer-instance reference,
                // then hands the TrackSettings to its event dispatcher.
                listener.this$0.eventDispatcher.audioTrackInitialized(settings);
                return;
            }
        }
        at1.a((at1) this.target, (Map) this.argument);
    }
}
