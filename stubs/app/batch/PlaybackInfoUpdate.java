/*
 * Stand-in for the media player's playback-info update: the acknowledgements it settles, a
 * position discontinuity and its reason, and the new playback state.
 */
package app.batch;

public final class PlaybackInfoUpdate {
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;
    public final PlaybackState playbackInfo;

    public PlaybackInfoUpdate(int operationAcks, boolean positionDiscontinuity, int discontinuityReason,
            PlaybackState playbackInfo) {
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.playbackInfo = playbackInfo;
    }
}
