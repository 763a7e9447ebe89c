/*
 * Reacts to ExoPlayer events for one VideoFragment, reading and changing that fragment's state
 * through VideoFragment's static accessors. onPlayerError pauses watching time, sets the
 * fragment's in-error flag, reports the failure and passes HTTP status codes to the view model.
 * onPlayerStateChanged handles READY with play-when-ready: it may request Tvis, runs quality
 * control or bitrate drop, notifies ads and starts analytics; the next READY after an error clears
 * the in-error flag and unpauses watching time. Most other callbacks are handed unchanged to
 * PlayerListenerDispatch with this listener as the first argument.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import android.util.DisplayMetrics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import j$.util.Objects;

import java.util.List;

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Advert.Vpaid.VpaidManager;
import alnera.ru.ctv.Others.Utils;
import alnera.ru.ctv.Statitics.ConnectStatisticReporter;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.utils.LogD;

import valvovia.player.PlayerListenerDispatch;

import tv.alnera.vitrinaevents.TechAnalytics;

public final class PlayerEventListener implements Player.Listener {

    /**
     * Chosen at construction. On READY, true resumes the paused watching-time session; false sends
     * first watch time plus a start-watching event for the current channel.
     */
    public final boolean needAnalyticsUnpause;
    /**
     * The fragment whose player, ads managers, flags and view model every callback reads and
     * writes; TvisLoadListener also reaches it through this field.
     */
    public final VideoFragment fragment;

    public PlayerEventListener(VideoFragment fragment, boolean needAnalyticsUnpause) {
        this.fragment = fragment;
        this.needAnalyticsUnpause = needAnalyticsUnpause;
    }

    /**
     * Feeds subtitle cues straight to the fragment's subtitle view, and does nothing while the
     * fragment has no subtitle view.
     */
    @Override
    public final void onCues(List<Cue> cues) {

        if (VideoFragment.subtitleViewOf(fragment) != null) {

            VideoFragment.subtitleViewOf(fragment).setCues(cues);

        }

    }

    @Override
    public final void onPlayerError(PlaybackException error) {

        // Watching time is paused here and the in-error flag set; onPlayerStateChanged clears the
        // flag and unpauses on the next READY.
        WatchingTimeDataWrapper.INSTANCE.pauseWatching();
        VideoFragment.assignInPlaybackError(fragment, true);

        LogD.d("DrmDebug", "error: " + error.getMessage());
        ConnectStatisticReporter.sendConnectStream(false, error.getMessage());

        // Any VPAID ad is stopped on every player error, whether or not the fragment is attached
        // to an activity.
        VideoFragment.callStopVpaid(fragment);

        // Checking the network and saving the last error are skipped while the fragment has no
        // host activity.
        if (VideoFragment.getHostActivity(fragment) != null) {

            VideoFragment.callCheckNetworking(fragment);

            if (fragment.presetsRepository != null) {

                // Message and numeric error code joined by a slash, e.g. message "Source error"
                // with code 2001 gives "Source error/2001".
                String errorText = error.getMessage() + "/" + error.errorCode;

                fragment.presetsRepository.setLastPlayerError(errorText);

            }

        }

        // Only errors caused by an HTTP invalid response code reach the view model, e.g. a 403
        // response passes 403; other causes stop after the steps above.
        if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {

            int code = ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode;

            fragment.viewModel.onPlayerError(code);

        }

    }

    @Override
    public final void onPlaybackStateChanged(int state) {

        PlayerListenerDispatch.onPlaybackStateChanged(this, state);

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

        // A height of 0 is not recorded; a 1920x1080 frame records the string "1080" as the ads
        // manager's last quality.
        if (VideoFragment.adsManagerOf(fragment) != null && videoSize.height != 0) {
            VideoFragment.adsManagerOf(fragment).setLastQuality(String.valueOf(videoSize.height));
        }

        PlayerListenerDispatch.onVideoSizeChanged(this, videoSize);

        LogD.d("CropUtil", "onVideoSizeChanged width: " + videoSize.width + " height: " + videoSize.height + " ratio: " + videoSize.pixelWidthHeightRatio);
    }

    @Override
    public final void onTimelineChanged(Timeline currentTimeline, int reason) {

        // Timeline changes are ignored while the player is not set to play when ready, so manifest
        // parsing and the ads timestamp only run during active playback.
        if (!VideoFragment.playerOf(fragment).getPlayWhenReady()) return;

        if (VideoFragment.parseManifestOf(fragment) != null) {

            ExoPlayer exoPlayer = VideoFragment.playerOf(fragment).getExoPlayer();
            // Throws NullPointerException if the wrapper holds no ExoPlayer; this call is not
            // inside the try below.
            Objects.requireNonNull(exoPlayer);
            VideoFragment.parseManifestOf(fragment).startParsingManifest(exoPlayer.getCurrentManifest(), VideoFragment.playerOf(fragment).getExoPlayer().getCurrentPosition());

        }

        if (VideoFragment.adsManagerOf(fragment) != null) {

            // Any failure in this block, such as no player, no manifest, or a manifest that is not
            // HLS (ClassCastException on the cast), falls back to the device clock in
            // milliseconds.
            try {

                ExoPlayer exoPlayer = VideoFragment.playerOf(fragment).getExoPlayer();
                Objects.requireNonNull(exoPlayer);
                Object manifest = exoPlayer.getCurrentManifest();
                Objects.requireNonNull(manifest);

                HlsMediaPlaylist playlist = ((HlsManifest) manifest).mediaPlaylist;

                // startTimeUs is microseconds and the position milliseconds, so the start is
                // divided by 1000 first: startTimeUs 2_000_000 with position 500 gives 2000 + 500
                // = 2500.
                long timestamp = playlist.startTimeUs / 1000 + VideoFragment.playerOf(fragment).getExoPlayer().getCurrentPosition();
                VideoFragment.adsManagerOf(fragment).onPlayerFtsChange(timestamp);

            } catch (Exception e) {

                VideoFragment.adsManagerOf(fragment).onPlayerFtsChange(System.currentTimeMillis());

            }


        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Compares by reference, so the fragment stores the groups whenever the player hands over
        // a different list object, even one with equal contents.
        if (tracks.getGroups() != VideoFragment.lastSeenTrackGroupArrayOf(fragment)) {
            VideoFragment.assignLastSeenTrackGroupArray(fragment, tracks.getGroups());
        }
    }

    /**
     * ExoPlayer's older combined callback; it receives play-when-ready and state together, so all
     * readiness logic lives here, while onPlaybackStateChanged only forwards.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Video size for cropping is recomputed on every state change, before the state is
        // checked.
        VideoFragment.cropUtilOf(fragment).setVideoSize(VideoFragment.playerOf(fragment).getExoPlayer(), Utils.getDisplayMetrics(VideoFragment.getHostActivity(fragment)));

        LogD.d("OnPlayerStateChanged", "playWhenReady: " + playWhenReady + " playbackState: " + playbackState);

        if (playbackState == Player.STATE_ENDED) {

            // Playback that reaches ENDED is restarted through the fragment's resume routine.
            VideoFragment.callResumePlaying(fragment);

        } else if (playbackState == Player.STATE_READY) {


            TechAnalytics.setStreamOrAdInitialBufferingMsec();

            LogD.d("VideoFragmentCrop", "width: " + VideoFragment.getVideoContainer(fragment).getWidth() + " height: " + VideoFragment.getVideoContainer(fragment).getHeight());

            DisplayMetrics metrics = Utils.getDisplayMetrics(VideoFragment.getHostActivity(fragment));

            LogD.d("VideoFragmentCrop", "DEVICE width: " + metrics.widthPixels + "DEVICE height: " + metrics.heightPixels);

            // The readiness work needs all three: play-when-ready, a current channel and playback
            // not blocked; otherwise READY only records buffering time and logs sizes.
            if (playWhenReady && VideoFragment.currentChannelOf(fragment) != null && !VideoFragment.isPlaybackBlocked(fragment)) {


                if (VideoFragment.callIsTvisEnabled(fragment)) {
                    // Tvis is set up only if every check passes: module manager present, not sound
                    // mode, Tvis received, no VPAID playing, profile not KIDS, federal channel, no
                    // subscription and VPAID supported on the device.
                    if (VideoFragment.adsModuleManagerOf(fragment) != null && !fragment.is_sound_mode && VideoFragment.adsModuleManagerOf(fragment).isTvisReceived() && !VideoFragment.isVpaidPlaying(fragment)
                            && VideoFragment.profileTypeOf(fragment) != ProfileType.KIDS
                            && AdsModuleManager.isFederalChannel(VideoFragment.getHostActivity(fragment), VideoFragment.currentChannelOf(fragment))
                            && !fragment.viewModel.isHasSubscribed()
                            && VpaidManager.isVpaidSupported(VideoFragment.getHostActivity(fragment))) {

                        if (VideoFragment.playerControlsOf(fragment) != null) {
                            // The controls hide after 5000 ms while Tvis is in play.
                            VideoFragment.playerControlsOf(fragment).getPlayerControlView().setShowTimeoutMs(5000);
                        }
                        // Passes the inverse of isTvisClicked to stopVpaid; TvisLoadListener later
                        // passes isTvisClicked itself to startVpaid.
                        fragment.stopVpaid(!fragment.isTvisClicked);

                        // The helper is a lambda, so the module manager reads the player position
                        // each time it asks, not the position at this moment.
                        VideoFragment.adsModuleManagerOf(fragment).setFtsHelper(() -> VideoFragment.playerOf(fragment).getExoPlayer().getCurrentPosition());

                        if (!fragment.viewModel.isHasSubscribed() && AdsModuleManager.isFederalChannel(VideoFragment.getHostActivity(fragment), VideoFragment.currentChannelOf(fragment))) {

                            // isTvisShownInInitPlayer keeps this to one load request;
                            // TvisLoadListener sets that flag when the items arrive.
                            if (VpaidManager.isVpaidSupported(VideoFragment.getHostActivity(fragment))
                                    && VideoFragment.profileTypeOf(fragment) != ProfileType.KIDS
                                    && VideoFragment.callIsTvisEnabled(fragment)
                                    && !VideoFragment.isTvisShownInInitPlayerOf(fragment)) {

                                VideoFragment.adsModuleManagerOf(fragment).loadTvisForChannel(VideoFragment.currentChannelOf(fragment), new TvisLoadListener(this));

                            }

                        } else {
                            VideoFragment.adsModuleManagerOf(fragment).resetAndStop();
                        }

                    }

                }

                // flagGoodStart is false until the first handled READY sets it below; on that
                // first pass quality control runs here unless automatic bitrate drop is enabled.
                if (!VideoFragment.flagGoodStartOf(fragment)) {

                    if (fragment.getContext() != null && (VideoFragment.autoPauseManagerOf(fragment) == null || !VideoFragment.autoPauseManagerOf(fragment).getAutoDropBitrateEnabled())) {

                        LogD.d("ctv_auto_pause", "* player state changed, auto drop bitrate enabled: " + (VideoFragment.autoPauseManagerOf(fragment) != null && VideoFragment.autoPauseManagerOf(fragment).getAutoDropBitrateEnabled()) + " *");
                        VideoFragment.callQualityControl(fragment, false);

                    }

                }

                // Every handled READY then either drops bitrate through the auto-pause listener
                // when automatic drop is enabled, or runs quality control, so on a first start
                // without auto drop callQualityControl(false) runs twice.
                if (VideoFragment.autoPauseManagerOf(fragment) != null && VideoFragment.autoPauseManagerOf(fragment).getAutoDropBitrateEnabled()) {

                    VideoFragment.autoPauseListenerOf(fragment).dropBitrate();

                } else {

                    VideoFragment.callQualityControl(fragment, false);

                }

                if (VideoFragment.adsManagerOf(fragment) != null) {
                    VideoFragment.adsManagerOf(fragment).onPlayerReady();
                }

                // Teletarget is shown only for live playback (not archive mode) and not in sound
                // mode.
                if (!VideoFragment.isArchiveMode(fragment))
                    if (!fragment.is_sound_mode)
                            fragment.showTeletarget(VideoFragment.currentChannelOf(fragment));

                if (fragment.presetsRepository != null) {
                    // Marks the video as good; the BUFFERING branch below sets it back to false.
                    fragment.presetsRepository.setVideoIsGoodOrNot(true);
                }

                // Set after the work above, so later READY events skip the first-start quality
                // step.
                VideoFragment.assignFlagGoodStart(fragment, true);

                if (needAnalyticsUnpause) {
                    LogD.d("lhd_watching_time", "needAnalyticsUnpause = true");
                    WatchingTimeDataWrapper.INSTANCE.unpauseWatching();
                } else {
                    LogD.d("lhd_watching_time", "needAnalyticsUnpause = false");
                    VideoFragment.callSendWatchTimeFirst(fragment);

                    if (VideoFragment.currentChannelOf(fragment) != null)
                        VideoFragment.callSendStartWatching(fragment, VideoFragment.currentChannelOf(fragment));
                }

                // Event sending starts at the end of every handled READY, after the watching-time
                // calls.
                VideoFragment.callStartSendEvents(fragment);

            }
        }

        // Any BUFFERING state, whatever play-when-ready is, marks the video as not good in
        // presets.
        if (playbackState == Player.STATE_BUFFERING) {

            if (fragment.presetsRepository != null) {
                fragment.presetsRepository.setVideoIsGoodOrNot(false);
            }

        } else {

            VideoFragment.isTvisShownInInitPlayerOf(fragment);

        }

        // READY after an error clears the in-error flag set by onPlayerError and unpauses watching
        // time; otherwise READY in sound mode sends first watch time again.
        if (playbackState == Player.STATE_READY && VideoFragment.isInPlaybackErrorOf(fragment)) {

            VideoFragment.assignInPlaybackError(fragment, false);

            LogD.d("lhd_watching_time", "isInPlaybackError");

            WatchingTimeDataWrapper.INSTANCE.unpauseWatching();

        } else if (playbackState == Player.STATE_READY && fragment.is_sound_mode){

            LogD.d("lhd_watching_time", "sendWatchTimeFirst();");
            VideoFragment.callSendWatchTimeFirst(fragment);

        }

    }

    /**
     * From here on, callbacks hand their arguments to PlayerListenerDispatch with this listener
     * first; those with empty bodies ignore their events.
     */
    @Override public final void onAvailableCommandsChanged(Player.Commands p0) {
        PlayerListenerDispatch.onAvailableCommandsChanged(this, p0);
    }
    @Override public final void onEvents(Player p0, Player.Events p1) {
        PlayerListenerDispatch.onEvents(this, p0, p1);
    }
    @Override public final void onMediaItemTransition(MediaItem p0, int p1) {
        PlayerListenerDispatch.onMediaItemTransition(this, p0, p1);
    }
    @Override public final void onMediaMetadataChanged(MediaMetadata p0) {
        PlayerListenerDispatch.onMediaMetadataChanged(this, p0);
    }
    @Override public final void onPlaylistMetadataChanged(MediaMetadata p0) {
        PlayerListenerDispatch.onPlaylistMetadataChanged(this, p0);
    }
    @Override public final void onIsLoadingChanged(boolean p0) {
        PlayerListenerDispatch.onIsLoadingChanged(this, p0);
    }
    @Override public final void onRepeatModeChanged(int p0) {

    }
    @Override public final void onShuffleModeEnabledChanged(boolean p0) {

    }
    @Override public final void onPlayWhenReadyChanged(boolean p0, int p1) {
        PlayerListenerDispatch.onPlayWhenReadyChanged(this, p0, p1);
    }
    @Override public final void onPlaybackSuppressionReasonChanged(int p0) {
        PlayerListenerDispatch.onPlaybackSuppressionReasonChanged(this, p0);
    }
    @Override public final void onIsPlayingChanged(boolean p0) {
        PlayerListenerDispatch.onIsPlayingChanged(this, p0);
    }
    @Override public final void onPlayerErrorChanged(PlaybackException p0) {
        PlayerListenerDispatch.onPlayerErrorChanged(this, p0);
    }
    @Override public final void onPositionDiscontinuity(Player.PositionInfo p0, Player.PositionInfo p1, int p2) {
        PlayerListenerDispatch.onPositionDiscontinuity(this, p0, p1, p2);
    }
    @Override public final void onPlaybackParametersChanged(PlaybackParameters p0) {

    }
    @Override public final void onSeekBackIncrementChanged(long p0) {
        PlayerListenerDispatch.onSeekBackIncrementChanged(this, p0);
    }
    @Override public final void onSeekForwardIncrementChanged(long p0) {
        PlayerListenerDispatch.onSeekForwardIncrementChanged(this, p0);
    }
    @Override public final void onMaxSeekToPreviousPositionChanged(long p0) {
        PlayerListenerDispatch.onMaxSeekToPreviousPositionChanged(this, p0);
    }
    @Override public final void onAudioSessionIdChanged(int p0) {
        PlayerListenerDispatch.onAudioSessionIdChanged(this, p0);
    }
    @Override public final void onAudioAttributesChanged(AudioAttributes p0) {
        PlayerListenerDispatch.onAudioAttributesChanged(this, p0);
    }
    @Override public final void onSkipSilenceEnabledChanged(boolean p0) {
        PlayerListenerDispatch.onSkipSilenceEnabledChanged(this, p0);
    }
    @Override public final void onDeviceInfoChanged(DeviceInfo p0) {
        PlayerListenerDispatch.onDeviceInfoChanged(this, p0);
    }
    @Override public final void onDeviceVolumeChanged(int p0, boolean p1) {
        PlayerListenerDispatch.onDeviceVolumeChanged(this, p0, p1);
    }
    @Override public final void onVolumeChanged(float p0) {
        PlayerListenerDispatch.onVolumeChanged(this, p0);
    }
    @Override public final void onSurfaceSizeChanged(int p0, int p1) {
        PlayerListenerDispatch.onSurfaceSizeChanged(this, p0, p1);
    }
    @Override public final void onRenderedFirstFrame() {
        PlayerListenerDispatch.onRenderedFirstFrame(this);
    }
    /**
     * The CueGroup overload is only forwarded; the List overload above drives the subtitle view.
     */
    @Override public final void onCues(CueGroup p0) {
        PlayerListenerDispatch.onCues(this, p0);
    }
    @Override public final void onMetadata(Metadata p0) {
        PlayerListenerDispatch.onMetadata(this, p0);
    }
    @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters p0) {
        PlayerListenerDispatch.onTrackSelectionParametersChanged(this, p0);
    }
    /**
     * This and the int-only onPositionDiscontinuity are ExoPlayer's deprecated overloads; both are
     * ignored.
     */
    @Override public final void onLoadingChanged(boolean p0) {

    }
    @Override public final void onPositionDiscontinuity(int p0) {

    }
}
