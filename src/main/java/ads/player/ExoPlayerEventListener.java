/*
 * Translates ExoPlayer events for one ExoInstreamAdPlayer into ad SDK listener calls, tracking
 * events and callbacks on the bridged InstreamVideoPlayer. Only play/pause changes, playback state
 * changes and errors carry logic; every other override forwards to the Player.Listener default,
 * which does nothing. State is read from and written to the ad player's public fields: the playing
 * flag decides between start and resume, and the shared handler schedules or cancels the progress
 * runnable. Each bridge call casts the ad player's PlayerBridge to PlayerBridgeImpl to reach its
 * InstreamVideoPlayer and that player's controller.
 */
package ads.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;

import dat.sdk.library.configurator.enums.TrackerEnum;

import java.util.List;

import ads.configurator.AdsConfigurator;

public final class ExoPlayerEventListener implements Player.Listener {

    /**
     * Last playback state seen. It starts at 0, which matches none of ExoPlayer's states (1 to 4),
     * so the first reported state always counts as a change.
     */
    public int playbackState;
    public final ExoInstreamAdPlayer adPlayer;

    public ExoPlayerEventListener(ExoInstreamAdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    @Override
    public final void onAudioAttributesChanged(@NonNull final AudioAttributes audioAttributes) {
        // Forwards to the interface default; no ad logic depends on audio attributes.
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(final int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public final void onAvailableCommandsChanged(@NonNull final Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(@NonNull final CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onCues(@NonNull final List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public final void onDeviceInfoChanged(@NonNull final DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int i, final boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override
    public final void onEvents(@NonNull final Player player,
                               @NonNull final Player.Events events) {
        // The individual callbacks are delivered separately, so the combined event batch is not
        // used.
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // True means the player is actually advancing: it is ready, play-when-ready is set and
        // playback is not suppressed.
        if (isPlaying) {
            InstreamAdPlayerListener playerListener = adPlayer.listener;
            if (playerListener != null) {
                // A later true after a pause reports a resume; only the first reports a start.
                if (adPlayer.playing) {
                    playerListener.onAdResumed(adPlayer.videoAd);
                } else {
                    playerListener.onAdStarted(adPlayer.videoAd);
                    PlayerBridge bridge = adPlayer.playerBridge;
                    if (bridge != null) {
                        PlayerBridgeImpl videoPlayer = ((PlayerBridgeImpl)bridge);
                        // The creative-start callback and tracking event fire only on the first
                        // start and only when a bridge is set; with no SDK listener neither is
                        // sent.
                        videoPlayer.videoPlayer.playbackController.onCreativeStart();

                        AdsConfigurator.sendEvent(
                                TrackerEnum.CLIENT_CREATIVE_START,
                                null);
                    }
                }
            }
            // Set even without a listener, so once the flag is true every later start is reported
            // as a resume.
            adPlayer.playing = true;
            // Schedules a progress tick one second after playback begins; each resume schedules
            // another.
            adPlayer.handler.postDelayed(adPlayer.progressRunnable, 1000);
        } else {
            InstreamAdPlayerListener playerListener = adPlayer.listener;
            if (playerListener != null) {
                // Any halt of playback, including buffering or reaching the end, is reported to
                // the SDK as a pause.
                playerListener.onAdPaused(adPlayer.videoAd);
            }
        }
    }

    @Override
    public final void onLoadingChanged(final boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long maxSeekToPreviousPosition) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPosition);
    }

    @Override
    public final void onMediaItemTransition(@Nullable final MediaItem mediaItem,
                                            final int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(@NonNull final MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(@NonNull final Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean z, final int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override
    public final void onPlaybackParametersChanged(@NonNull final
                                                  PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(final int state) {
        // On a new state the field is updated and the method calls itself once; the inner call
        // sees equal states and runs the branches below. Example: a change from IDLE to READY
        // stores 3, recurses, and the inner call reports onAdPrepared. A repeated callback with
        // the same state also reaches those branches and reports again.
        if (playbackState != state) {
            playbackState = state;
            onPlaybackStateChanged(state);
        } else if (state == Player.STATE_READY) {
            InstreamAdPlayerListener listener = adPlayer.listener;
            if (listener != null) {
                listener.onAdPrepared(adPlayer.videoAd);
            }

            PlayerBridge bridge = adPlayer.playerBridge;
            if (bridge != null) {
                PlayerBridgeImpl videoPlayer = ((PlayerBridgeImpl)bridge);
                // Marks the ad as prepared on the content player; the error path clears the flag.
                videoPlayer.videoPlayer.adReady = true;

                if (videoPlayer.videoPlayer.playbackController != null) {
                    videoPlayer.videoPlayer.playbackController.onAdPrepared();
                }
            }
        } else if (state == Player.STATE_ENDED) {
            // Cleared so that any later playback of the same player reports a start rather than a
            // resume.
            adPlayer.playing = false;

            PlayerBridge bridge = adPlayer.playerBridge;
            if (bridge != null) {
                PlayerBridgeImpl videoPlayer = ((PlayerBridgeImpl)bridge);
                videoPlayer.videoPlayer.adEnded = true;
                // Views are hidden only when an ad view is present.
                if (videoPlayer.videoPlayer.adView != null) {
                    videoPlayer.videoPlayer.hideViews();
                }

                if (videoPlayer.videoPlayer.playbackController != null) {
                    videoPlayer.videoPlayer.playbackController.onCreativeEnd();
                }

                // Sent only when a bridge is set, like the creative-end callback above.
                AdsConfigurator.sendEvent(
                        TrackerEnum.CLIENT_CREATIVE_END,
                        null);
            }

            InstreamAdPlayerListener listener = adPlayer.listener;
            if (listener != null) {
                // SDK completion is reported after the bridge callbacks, and progress ticks are
                // cancelled last.
                listener.onAdCompleted(adPlayer.videoAd);
            }

            adPlayer.handler.removeCallbacks(adPlayer.progressRunnable);
        }

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public final void onPlayerError(@NonNull final PlaybackException error) {
        // Cleared so that a later successful playback reports a start.
        adPlayer.playing = false;

        InstreamAdPlayerListener playerListener = adPlayer.listener;
        if (playerListener != null) {
            // Every playback failure is reported with reason UNKNOWN, carrying the original
            // exception as its cause.
            playerListener.onError(
                    adPlayer.videoAd,
                    new InstreamAdPlayerError(
                            InstreamAdPlayerError.Reason.UNKNOWN, error
                    )
            );
        }

        PlayerBridge bridge = adPlayer.playerBridge;
        if (bridge != null) {
            PlayerBridgeImpl videoPlayer = ((PlayerBridgeImpl)bridge);
            // Clears the prepared flag so the content player no longer treats the ad as ready.
            videoPlayer.videoPlayer.adReady = false;

            if (videoPlayer.videoPlayer.playbackController != null) {
                videoPlayer.videoPlayer.playbackController.onAdError();
            }

            AdsConfigurator.sendEvent(
                    TrackerEnum.ERROR,
                    null);
        }

        // Cancels any pending progress tick, as on completion.
        adPlayer.handler.removeCallbacks(adPlayer.progressRunnable);
    }

    @Override
    public final void onPlayerErrorChanged(@Nullable final PlaybackException error) {
        // Errors are handled in onPlayerError; this change notification, which also fires when an
        // error clears, is not used.
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public final void onPlayerStateChanged(final boolean z, final int n) {
        // The combined play-when-ready and state callback is left to the default; state handling
        // lives in onPlaybackStateChanged.
        Player.Listener.super.onPlayerStateChanged(z, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(@NonNull final MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(final int i) {
        // Seeks and other position jumps do not affect tracking here.
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override
    public final void onPositionDiscontinuity(@NonNull final
                                              Player.PositionInfo positionInfo, @NonNull final
                                              Player.PositionInfo positionInfo2, final int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(final int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long seekBackIncrement) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrement);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long seekForwardIncrement) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrement);
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override
    public final void onSurfaceSizeChanged(final int i, final int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onTimelineChanged(@NonNull final Timeline timeline, final int i) {
        // Timeline updates are not needed, since the duration is read directly from the player
        // when asked.
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override
    public final void onTrackSelectionParametersChanged(@NonNull final
                                                        TrackSelectionParameters
                                                                trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(@NonNull final Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(@NonNull final VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(final float n) {
        // Mute and unmute tracking is sent from ExoInstreamAdPlayer.setVolume, not from this
        // callback.
        Player.Listener.super.onVolumeChanged(n);
    }
}
