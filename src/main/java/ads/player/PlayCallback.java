package ads.player;

/**
 * Receives a play time of the ad player in milliseconds.
 */
public interface PlayCallback {
    void seekTo(long videoSeconds);
}
