package ads.player;

/**
 * Playback callbacks of an ad player: the instream player's creative and block events, the
 * pre-roll session events, the stub player's events and the pause-roll VAST events. Each
 * implementation takes the ones its player sends; the rest do nothing.
 */
public interface PrerollCallbacks {
    // Instream player
    default void onAdPrepared() {
    }

    default void onAdPlay(long seconds) {
    }

    default void onCreativeStart() {
    }

    default void onCreativeEnd() {
    }

    default void onAdSkipped() {
    }

    default void onAdError() {
    }

    default void onBlockCompleted() {
    }

    default void onBlockClosed() {
    }

    // Pre-roll session
    default void onSessionResume() {
    }

    default void onSessionPause() {
    }

    // Stub player and mid-roll
    default void onAdClicked2() {
    }

    default void onDurationUpdated(long updatedDuration) {
    }

    default void onAdPlayingBreak() {
    }

    default void onAdSkipped2() {
    }

    default void onAdCompleted2() {
    }

    default void onAdLoadingError2() {
    }

    default void onStubFinished() {
    }

    default void onAdStartedFrame() {
    }

    default void onAdStartedPlayback() {
    }

    // Pause-roll VAST
    default void onVideoAdPaused() {
    }
}
