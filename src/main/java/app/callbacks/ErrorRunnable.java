/*
 * Runs one deferred report chosen by kind. Kind 0 passes a Throwable to at1.a with the at1 target.
 * Any nonzero kind tells the audio renderer's event dispatcher that the track described by the
 * TrackSettings was released.
 */
package app.callbacks;

import audio.AudioOutput;
import audio.ContextWrapper;

import player.SystemInfo;

import render.AudioRenderer;

import yads.at1;

public final class ErrorRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ErrorRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            ContextWrapper wrapper = (ContextWrapper) this.target;
            // getClass throws NullPointerException for a null target before its listener field is
            // read.
            wrapper.getClass();
            int sdkInt = SystemInfo.SDK_INT;
            AudioRenderer.SinkListener listener = wrapper.listener;
            AudioOutput.TrackSettings settings = (AudioOutput.TrackSettings) this.argument;
            listener.this$0.eventDispatcher.audioTrackReleased(settings);
        } else {
            at1.a((at1) this.target, (Throwable) this.argument);
        }
    }
}
