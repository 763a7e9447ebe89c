/*
 * Receives teletarget overlay events for one channel and forwards them to the video fragment or to
 * the advertising statistics reporter. Show, click and error events are reported with the channel
 * name and id. Success stops VPAID, and a touch hides the player controls if they are visible.
 * Play and pause requests reach the player only when both the player wrapper and its inner player
 * exist.
 */
package valvovia.player2;

import alnera.ru.ctv.Statitics.AdvertasingStatisticsReporter;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.hbbTeletarget.HbbTeletarget;

public final class TeletargetCallback implements HbbTeletarget.HbbTeletargetCallback {
    /**
     * Captured at construction, so reports keep naming this channel even after the fragment moves
     * to another one.
     */
    public final String channelName;
    public final String channelId;
    public final VideoFragment fragment;

    public TeletargetCallback(VideoFragment videoFragment, String channelName, String channelId) {
        this.fragment = videoFragment;
        this.channelName = channelName;
        this.channelId = channelId;
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void onSuccess() {
        VideoFragment.callStopVpaid(this.fragment);
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void onShow() {
        AdvertasingStatisticsReporter.sendShowTeletarget(this.channelName, this.channelId);
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void onTouch() {
        VideoFragment videoFragment = this.fragment;
        // Only hides; a touch while the controls are already hidden does nothing.
        if (VideoFragment.playerControlViewOf(videoFragment).isVisible()) {
            videoFragment.hideControlView();
        }
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void videoPlay() {
        VideoFragment videoFragment = this.fragment;
        // Both the wrapper and its inner player can be absent; if either is missing, the request
        // is dropped without notice.
        if (VideoFragment.playerOf(videoFragment) != null && VideoFragment.playerOf(videoFragment).getExoPlayer() != null) {
            VideoFragment.playerOf(videoFragment).getExoPlayer().play();
        }
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void videoPause() {
        VideoFragment videoFragment = this.fragment;
        if (VideoFragment.playerOf(videoFragment) != null && VideoFragment.playerOf(videoFragment).getExoPlayer() != null) {
            VideoFragment.playerOf(videoFragment).getExoPlayer().pause();
        }
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void onClick() {
        AdvertasingStatisticsReporter.sendClickTeletarget(this.channelName, this.channelId);
    }

    @Override // alnera.ru.ctv.hbbTeletarget.HbbTeletarget.HbbTeletargetCallback
    public final void onError(String errorCode, String errorMessage) {
        // Both strings are passed on as received.
        AdvertasingStatisticsReporter.sendErrorTeletarget(this.channelName, this.channelId, errorCode, errorMessage);
    }
}
