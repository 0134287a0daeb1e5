package app.adapters

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class PlaybackStateListener(val refAdapter: RecoveredMediaAdapter, val playerRef: ExoPlayer): Player.Listener {

    /**
     * Starting one player pauses all others, so only one plays at a time.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            refAdapter.pauseOtherPlayers(playerRef)
        }
    }

}
