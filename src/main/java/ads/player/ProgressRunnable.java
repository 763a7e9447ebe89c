package ads.player;

/**
 * Progress tick of the ad player: while the ad plays, passes its position to the play callback
 * and comes back a second later. ExoPlayerEventListener posts it on start and removes it at the end.
 */
public final class ProgressRunnable implements Runnable {
    private final ExoInstreamAdPlayer adPlayer;

    public ProgressRunnable(ExoInstreamAdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    @Override
    public void run() {
        if (!adPlayer.playing) {
            return;
        }
        if (adPlayer.playCallback != null) {
            adPlayer.playCallback.seekTo(adPlayer.exoPlayer.getCurrentPosition());
        }
        adPlayer.handler.postDelayed(this, 1000);
    }
}
