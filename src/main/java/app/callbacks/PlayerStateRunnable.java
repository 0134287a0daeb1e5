/*
 * Defers one of four calls as a Runnable; kind 2 folds a PlaybackInfoUpdate into a PlayerImpl. It
 * subtracts the update's acknowledged operations from the player's pending count and keeps
 * discontinuity and play-when-ready reasons in player fields, so an update arriving while
 * acknowledgements remain only records its reasons. Once the count reaches zero it refreshes the
 * per-source timelines, decides whether a position discontinuity happened and where, then hands
 * everything to updatePlaybackInfo.
 */
package app.callbacks;

import com.applovin.impl.l8_2;

import app.listeners.PlaybackInfo;
import app.listeners.PlayerImpl;
import app.listeners.PlayerInternal;
import app.listeners.PlaylistTimeline;
import app.listeners.Timeline;

import io.appmetrica.analytics.impl.Eb_2;

import playerutil.Assertions;

import java.util.Arrays;
import java.util.List;

import yads.g9_2;
import yads.ps;

public final class PlayerStateRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public PlayerStateRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ps.b((ps) target, (g9_2) argument);
                break;
            case 1:
                l8_2.b((l8_2) target, (String) argument);
                break;
            case 2: {
                PlayerImpl player = (PlayerImpl) target;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) argument;
                // E.g. 3 pending acks and an update acknowledging 2 leave 1, so this update's
                // playbackInfo is not applied yet.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                boolean positionDiscontinuity = update.positionDiscontinuity;
                boolean discontinuity = true;
                // A reported discontinuity is kept in player fields so it survives until the
                // update that brings the count to zero.
                if (positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                // Apply the update only once all pending operations are acknowledged
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is cast to PlaylistTimeline; its child timelines
                        // must match the snapshots one to one, checkState throws otherwise, and
                        // each snapshot then gets the timeline at its index.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(index)).timeline =
                                    (Timeline) timelines.get(index);
                        }
                    }
                    // Equals Long.MIN_VALUE + 1 and is kept as the position whenever no
                    // discontinuity position is computed.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // Same period with the discontinuity starting exactly at the current
                        // position means no jump is reported, e.g. both values 5000000 us in one
                        // period.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For an empty timeline or an ad period the start position is used as
                            // is; otherwise the period's offset in its window is added, e.g.
                            // offset 2000000 us plus start 500000 us gives 2500000 us.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                Object periodUid = playbackInfo.periodId.periodUid;
                                Timeline.Period period = player.period;
                                // Fills the player's shared period object in place, which the next
                                // line reads.
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = period.positionInWindowUs + playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                        discontinuityPositionUs = -9223372036854775807L;
                    }
                    // Cleared before updatePlaybackInfo so the next update starts without a stale
                    // flag; the stored reasons are not reset here.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, discontinuity,
                            player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                    break;
                }
                break;
            }
            default:
                // Every kind other than 0 to 2 goes to Eb_2.a.
                Eb_2.a((Eb_2) target, (io.appmetrica.analytics.impl.V_2) argument);
                break;
        }
    }
}
