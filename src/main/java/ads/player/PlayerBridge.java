package ads.player;

/**
 * Link from the ad player back to the content-side player that bound it.
 */
public interface PlayerBridge {
}
