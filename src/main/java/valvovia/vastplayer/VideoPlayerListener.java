package valvovia.vastplayer;

/**
 * The listener the VAST video player is handed; the consumers here cast it back to PresenterHolder
 * to reach its presenter.
 */
public interface VideoPlayerListener {
}
