/*
 * Holds the InstreamVideoPlayer given at construction as a public final field.
 */
package ads.player;

/**
 * The bridge to an InstreamVideoPlayer.
 */
public final class PlayerBridgeImpl implements PlayerBridge {
    public final InstreamVideoPlayer videoPlayer;

    public PlayerBridgeImpl(InstreamVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
