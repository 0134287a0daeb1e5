/*
 * Forwards available commands to listeners: kind 1 reads them from a PlayerImpl target for a
 * Player.Listener, any other kind reads them from the outer player of a
 * MediaPlayerImpl.ComponentListener for a MediaPlayerListener.
 */
package app.callbacks;

import app.listeners.Player;
import app.listeners.PlayerImpl;

import mediaplayer.MediaPlayerListener;

import mediaplayerimpl.MediaPlayerImpl;

import mediautil.MediaListenerSet;

import playerutil.ListenerSet;

import yads.ta0;

public final class ValueListener implements ta0, ListenerSet.Event, MediaListenerSet.Event {
    public final int kind;
    public final Object target;

    public ValueListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((Player.Listener) obj).onAvailableCommandsChanged(((PlayerImpl) target).availableCommands);
                break;
            default:
                ((MediaPlayerListener) obj).onAvailableCommandsChanged(
                        ((MediaPlayerImpl.ComponentListener) target).outer.availableCommands);
                break;
        }
    }
}
