/*
 * Acts as the SDK's content video player for a screen with only an ad: it reports no content of
 * its own and routes pause and resume to the ad's ExoPlayer. bindAd connects the ad player, this
 * object and the ad view through an InstreamAdBinder, so adPlayer must be assigned before bindAd
 * is called. Ad outcomes reach the PrerollCallbacks controller through handleAction, seekTo and
 * the event listener. Handling any action releases the ad player.
 */
package ads.player;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener;

import views.ViewBundle;

public final class InstreamVideoPlayer implements VideoPlayer {

    public final Context context;
    public final InstreamAdView adView;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;

    /**
     * Set by the event listener when the ad reaches READY; cleared by bindAd and by playback
     * errors.
     */
    public boolean adReady;
    public boolean adEnded = false;

    public VideoPlayerListener listener;

    public InstreamAdBinder adBinder;
    public ExoInstreamAdPlayer adPlayer;

    public PrerollCallbacks playbackController;

    /**
     * Bridge built around this player; PlayerBridgeImpl exposes it as videoPlayer to the ad player
     * and its event listener.
     */
    public final PlayerBridgeImpl positionUpdater = new PlayerBridgeImpl(this);

    public InstreamVideoPlayer(Context context, ViewBundle viewBundle) {
        this.context = context;
        this.adView = viewBundle.adView;
        this.playerContainer = viewBundle.playerContainer;
        this.playerView = viewBundle.playerView;
    }

    public final void hideViews() {
        if (playerContainer != null) {
            playerContainer.setVisibility(View.GONE);
        }

        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops progress ticks and releases the ExoPlayer of the ad player.
     */
    public final void release() {
        if (adPlayer != null) {
            adPlayer.handler.removeCallbacks(adPlayer.progressRunnable);
            adPlayer.exoPlayer.release();
        }
    }

    /**
     * The mapped branches call playbackController without a null check, so the controller must be
     * set before any of those codes is handled; codes 60, 100 and unlisted values only release.
     */
    public final void handleAction(int action) {
        switch (action) {
            case 0:
                playbackController.onBlockCompleted();
                break;
            case 40:
                playbackController.onCreativeEnd();
                break;
            case 50:
                playbackController.onAdSkipped();
                break;
            case 60:
                // no-op
                break;
            case 80:
                playbackController.onBlockClosed();
                break;
            case 100:
                // no-op
                break;
        }

        // Runs for every code, known or not, so after any action the ad player is released and
        // cannot play again.
        if (adPlayer != null) {
            adPlayer.handler.removeCallbacks(adPlayer.progressRunnable);
            adPlayer.exoPlayer.release();
        }
    }

    /**
     * Receives the value that ExoInstreamAdPlayer.playAd passes, which is the ExoPlayer duration
     * of the ad.
     */
    public final void seekTo(long seconds) {
        if (playbackController != null) {
            playbackController.onAdPlay(seconds);
        }
    }

    public final void bindAd(InstreamAd preroll) {
        adReady = false;
        // playAd reaches seekTo through this callback; the incoming value is cast to long.
        adPlayer.playCallback = videoSeconds -> this.seekTo((long)videoSeconds);
        this.adBinder = new InstreamAdBinder(this.context, preroll, this.adPlayer, this);
        this.adBinder.setInstreamAdListener(new InstreamAdListenerAdapter(this));
        this.adBinder.bind(this.adView);
    }

    @Override
    public final void setVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        this.listener = videoPlayerListener;
    }

    @Override
    public final long getVideoDuration() {
        // With no content timeline, duration and position are reported as zero and volume as full.
        return 0;
    }

    @Override
    public final float getVolume() {
        return 1f;
    }

    @Override
    public final long getVideoPosition() {
        return 0;
    }

    @Override
    public final void pauseVideo() {
        if (adPlayer != null) {
            Player player = adPlayer.exoPlayer;
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public final void prepareVideo() {
        if (this.listener != null) {
            // Reports readiness at once because there is no content to load.
            this.listener.onVideoPrepared();
        }
    }

    @Override
    public final void resumeVideo() {
        if (adPlayer != null) {
            Player player = adPlayer.exoPlayer;
            if (player != null) {
                player.play();
            }
        }
    }
}
