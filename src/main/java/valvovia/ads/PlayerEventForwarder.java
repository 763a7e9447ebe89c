/*
 * Listens to an ExoPlayer 2 player and hands every Player.Listener callback, with this forwarder
 * as the first argument, to the matching static method of PlayerListenerDispatch. Two callbacks do
 * more than that. A playback state change is passed afterwards to the ads manager's
 * onPlaybackStateChangedEx, and a timeline change delivers the player's current manifest and
 * position to the manager's manifest listener when one is set. The player field is read only for
 * that manifest delivery.
 */
package valvovia.ads;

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
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.MainAdsManager;

import valvovia.playerlistener.PlayerListenerDispatch;

public final class PlayerEventForwarder implements Player.Listener {
    /**
     * Used only by onPlaybackStateChanged and onTimelineChanged; every other callback ignores it.
     */
    public final MainAdsManager adsManager;
    public final ExoPlayer player;

    public PlayerEventForwarder(MainAdsManager mainAdsManager, ExoPlayer player) {
        this.adsManager = mainAdsManager;
        this.player = player;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerListenerDispatch.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioSessionIdChanged(int i) {
        PlayerListenerDispatch.onAudioSessionIdChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerListenerDispatch.onAvailableCommandsChanged(this, commands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(CueGroup cueGroup) {
        PlayerListenerDispatch.onCues(this, cueGroup);
    }

    /**
     * Both onCues overloads are forwarded, so whichever form the player calls reaches
     * PlayerListenerDispatch.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(List list) {
        PlayerListenerDispatch.onCues(this, list);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerListenerDispatch.onDeviceInfoChanged(this, deviceInfo);
    }

    /**
     * i is the device volume and z its muted state, both passed through unchanged.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceVolumeChanged(int i, boolean z) {
        PlayerListenerDispatch.onDeviceVolumeChanged(this, i, z);
    }

    /**
     * Player calls onEvents after the individual callbacks of the same batch, so dispatch sees the
     * specific events first and then the combined set.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(Player player, Player.Events events) {
        PlayerListenerDispatch.onEvents(this, player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsLoadingChanged(boolean z) {
        PlayerListenerDispatch.onIsLoadingChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsPlayingChanged(boolean z) {
        PlayerListenerDispatch.onIsPlayingChanged(this, z);
    }

    /**
     * This is the older form of onIsLoadingChanged. Both are forwarded, so dispatch gets whichever
     * the player calls.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onLoadingChanged(boolean z) {
        PlayerListenerDispatch.onLoadingChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMaxSeekToPreviousPositionChanged(long j) {
        PlayerListenerDispatch.onMaxSeekToPreviousPositionChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        // i is the transition reason, passed through unchanged.
        PlayerListenerDispatch.onMediaItemTransition(this, mediaItem, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDispatch.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMetadata(Metadata metadata) {
        PlayerListenerDispatch.onMetadata(this, metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayWhenReadyChanged(boolean z, int i) {
        // z is the new playWhenReady value and i the reason it changed.
        PlayerListenerDispatch.onPlayWhenReadyChanged(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerListenerDispatch.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackStateChanged(int i) {
        // PlayerListenerDispatch runs before the ads manager for each new state. i is one of the
        // Player STATE_ constants, from IDLE 1 to ENDED 4.
        PlayerListenerDispatch.onPlaybackStateChanged(this, i);
        this.adsManager.onPlaybackStateChangedEx(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int i) {
        PlayerListenerDispatch.onPlaybackSuppressionReasonChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerError(PlaybackException playbackException) {
        PlayerListenerDispatch.onPlayerError(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerErrorChanged(PlaybackException playbackException) {
        // Unlike onPlayerError, this callback is also made when an error clears, with a null
        // exception, so a null can reach PlayerListenerDispatch here.
        PlayerListenerDispatch.onPlayerErrorChanged(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerStateChanged(boolean z, int i) {
        // This older combined form carries playWhenReady and the playback state. It does not reach
        // the ads manager; only onPlaybackStateChanged does.
        PlayerListenerDispatch.onPlayerStateChanged(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDispatch.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(int i) {
        // This is the reason-only form. The overload below carries the same reason together with
        // the old and new positions.
        PlayerListenerDispatch.onPositionDiscontinuity(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        PlayerListenerDispatch.onPositionDiscontinuity(this, positionInfo, positionInfo2, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRenderedFirstFrame() {
        PlayerListenerDispatch.onRenderedFirstFrame(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRepeatModeChanged(int i) {
        PlayerListenerDispatch.onRepeatModeChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekBackIncrementChanged(long j) {
        PlayerListenerDispatch.onSeekBackIncrementChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekForwardIncrementChanged(long j) {
        PlayerListenerDispatch.onSeekForwardIncrementChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onShuffleModeEnabledChanged(boolean z) {
        PlayerListenerDispatch.onShuffleModeEnabledChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSkipSilenceEnabledChanged(boolean z) {
        PlayerListenerDispatch.onSkipSilenceEnabledChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSurfaceSizeChanged(int i, int i2) {
        PlayerListenerDispatch.onSurfaceSizeChanged(this, i, i2);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTimelineChanged(Timeline timeline, int i) {
        // The manifest listener is re-read after dispatch and skipped when null.
        // getCurrentManifest returns null when the current item has no manifest. Because the
        // position is read at this moment, every timeline change, whatever its reason i, delivers
        // the manifest and position again.
        PlayerListenerDispatch.onTimelineChanged(this, timeline, i);
        if (MainAdsManager.getPlayerManifestListener(this.adsManager) != null) {
            MainAdsManager.getPlayerManifestListener(this.adsManager).deliverManifest(this.player.getCurrentManifest(), this.player.getCurrentPosition());
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerListenerDispatch.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksChanged(Tracks tracks) {
        PlayerListenerDispatch.onTracksChanged(this, tracks);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        PlayerListenerDispatch.onVideoSizeChanged(this, videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVolumeChanged(float f) {
        PlayerListenerDispatch.onVolumeChanged(this, f);
    }
}
