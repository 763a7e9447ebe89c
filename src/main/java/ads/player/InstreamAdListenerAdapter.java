package ads.player;

import com.yandex.mobile.ads.instream.InstreamAdListener;

/**
 * Passes the instream ad's end to its player: a completed ad ends the block, a failed one closes it.
 */
public final class InstreamAdListenerAdapter implements InstreamAdListener {
    private final InstreamVideoPlayer videoPlayer;

    public InstreamAdListenerAdapter(InstreamVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onInstreamAdCompleted() {
        videoPlayer.handleAction(0);
    }

    @Override
    public void onError(String reason) {
        videoPlayer.handleAction(80);
    }
}
