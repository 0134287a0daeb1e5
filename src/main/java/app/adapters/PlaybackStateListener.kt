package app.adapters

import app.listeners.B0_2
import app.listeners.r0_2
import kotlin.jvm.internal.Ref

class PlaybackStateListener(val refAdapter: RecoveredMediaAdapter, val playerRef: Ref.ObjectRef<B0_2>): r0_2.c_2 {

    /**
     * Starting one player pauses all others, so only one plays at a time.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            refAdapter.pauseOtherPlayers(playerRef.element)
        }
    }

}
