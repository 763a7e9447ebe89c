/*
 * Carries out the auto-pause manager's requests on a video fragment, reaching its player, controls
 * and ad state through the fragment's static accessors. Pausing stops VPAID, pauses playback and
 * keeps the controls on screen. The disabled callback pauses again, restores a five-second
 * controls timeout and restarts VPAID. Dropping bitrate forces a fixed track override on renderer
 * 0, and resuming turns quality control back on and restarts event sending.
 */
package valvovia.player2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.ui.player.AutoPauseManager;
import alnera.ru.domain.utils.LogD;

import tv.alnera.vitrinaevents.TechAnalytics;

public final class AutoPauseListenerImpl implements AutoPauseManager.AutoPauseListener {
    public final VideoFragment fragment;

    public AutoPauseListenerImpl(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override // alnera.ru.ctv.ui.player.AutoPauseManager.AutoPauseListener
    public final void onPauseDisabled(boolean flag) {
        VideoFragment videoFragment = this.fragment;
        VideoFragment.playerControlsOf(videoFragment).pausePlayer();
        VideoFragment.playerControlsOf(videoFragment).getPlayerControlView().setShowTimeoutMs(5000);
        videoFragment.startVpaidFresh(true);
    }

    @Override // alnera.ru.ctv.ui.player.AutoPauseManager.AutoPauseListener
    public final void onPauseEnabled() {
        VideoFragment videoFragment = this.fragment;
        VideoFragment.callStopVpaid(videoFragment);
        VideoFragment.playerControlsOf(videoFragment).pausePlayer();
        // Logs the timeout in force before it is replaced below.
        LogD.e("ctv_auto_pause", "controls duration is " + VideoFragment.playerControlsOf(videoFragment).getPlayerControlView().getShowTimeoutMs());
        // a negative timeout keeps the controls visible while paused
        VideoFragment.playerControlsOf(videoFragment).getPlayerControlView().setShowTimeoutMs(-1);
        VideoFragment.playerControlsOf(videoFragment).showControlView();
    }

    @Override // alnera.ru.ctv.ui.player.AutoPauseManager.AutoPauseListener
    public final void dropBitrate() {
        VideoFragment videoFragment = this.fragment;
        // Stored before the try, so the override for group 0, track 0 stays on the fragment even
        // if applying it fails below.
        VideoFragment.assignVideoOverride(videoFragment, new DefaultTrackSelector.SelectionOverride(0, 0));
        try {
            VideoFragment.callStopVpaid(videoFragment);
            DefaultTrackSelector.Parameters.Builder buildUponParameters = VideoFragment.playerOf(videoFragment).getExoPlayerTrackSelector().buildUponParameters();
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = VideoFragment.playerOf(videoFragment).getExoPlayerTrackSelector().getCurrentMappedTrackInfo();
            // With no mapping yet, nothing is applied and the analytics stop calls and flag reset
            // are skipped.
            if (currentMappedTrackInfo == null) {
                return;
            }
            // The stored override is keyed by renderer 0's track groups, so those are needed
            // before it can be set.
            TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(0);
            buildUponParameters.setRendererDisabled(0, false);
            buildUponParameters.setSelectionOverride(0, trackGroups, VideoFragment.videoOverrideOf(videoFragment));
            // The builder alone changes nothing; the new parameters take effect only when set back
            // on the selector.
            VideoFragment.playerOf(videoFragment).getExoPlayerTrackSelector().setParameters(buildUponParameters);
            LogD.e("ctv_auto_pause", "drop bitrate");
            TechAnalytics.onStop();
            TechAnalytics.onStopAudience();
            // Cleared only after a successful drop; the exception path leaves it as it was.
            VideoFragment.assignFlagGoodStart(videoFragment, false);
        } catch (Exception e) {
            String tag = "ctv_auto_pause";
            StringBuilder sb = new StringBuilder("drop bitrate exception ");
            sb.append(e.getLocalizedMessage());
            LogD.e(tag, sb.toString());
        }
    }

    @Override // alnera.ru.ctv.ui.player.AutoPauseManager.AutoPauseListener
    public final int getCurrentBitrateIndex() {
        VideoFragment videoFragment = this.fragment;
        int index;
        // Example: a position of 3 gives 2, and a position of 0 or below gives 0, so the index is
        // never negative.
        if (VideoFragment.basicQualityPositionOf(videoFragment) <= 0) {
            index = 0;
        } else {
            index = VideoFragment.basicQualityPositionOf(videoFragment) - 1;
        }
        LogD.e("ctv_auto_pause", "current bitrate is " + index);
        return index;
    }

    @Override // alnera.ru.ctv.ui.player.AutoPauseManager.AutoPauseListener
    public final void resumeBitrate(int bitrateIndex) {
        VideoFragment videoFragment = this.fragment;
        // Runs before the try, so quality control is restored even if the steps inside fail;
        // bitrateIndex is only logged.
        VideoFragment.callQualityControl(videoFragment, true);
        try {
            videoFragment.startVpaidFresh(true);
            LogD.e("ctv_auto_pause", "resume bitrate to " + bitrateIndex);
            VideoFragment.callStartSendEvents(videoFragment);
            TechAnalytics.onStartAudience();
        } catch (Exception e) {
            String tag = "ctv_auto_pause";
            StringBuilder sb = new StringBuilder("resume bitrate exception ");
            sb.append(e.getLocalizedMessage());
            LogD.e(tag, sb.toString());
        }
    }
}
