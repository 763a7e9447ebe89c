/*
 * Static empty bodies for ExoPlayer 2 Player.Listener callbacks, including older forms such as
 * onLoadingChanged, onPlayerStateChanged and the one-int onPositionDiscontinuity beside their
 * newer ones. The listener passes itself first; no method reads an argument, keeps state or
 * returns anything, so the order and number of calls do not matter. The simple name matches
 * valvovia.player.PlayerListenerDispatch, so code using both must qualify one of them.
 */
package valvovia.playerlistener;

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
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.List;

/**
 * The default bodies of the ExoPlayer 2 Player.Listener callbacks, taking the listener as their first
 * argument. As in the interface, a listener that does not handle an event ignores it, so none of
 * them does anything.
 */
public final class PlayerListenerDispatch {
    /**
     * No instances: only the static methods are called.
     */
    private PlayerListenerDispatch() {
    }

    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void onAudioSessionIdChanged(Player.Listener listener, int i) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    /**
     * Overloaded with onCues(Player.Listener, List); a bare null as the second argument matches
     * both and does not compile, so a caller must cast it to CueGroup or List.
     */
    public static void onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * The list form of the cue callback; the raw List is never read, so its element type does not
     * matter.
     */
    public static void onCues(Player.Listener listener, List list) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int i, boolean z) {
    }

    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean z) {
    }

    /**
     * Same shape as onIsLoadingChanged; both bodies are empty, so routing either one here has the
     * same effect.
     */
    public static void onLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long j) {
    }

    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int i) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int i) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int i) {
    }

    /**
     * The exception is neither logged nor rethrown, just as in onPlayerErrorChanged below, which
     * takes the same type.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException playbackException) {
    }

    /**
     * Same boolean-and-int shape as onPlayWhenReadyChanged; both are empty, so swapping one for
     * the other changes nothing.
     */
    public static void onPlayerStateChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * The one-int overload differs from the four-argument form by arity, so a call never resolves
     * ambiguously.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, int i) {
    }

    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int i) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener listener, long j) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long j) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean z) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean z) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int i, int i2) {
    }

    /**
     * Neither the Timeline nor the int is read, so an empty timeline needs no special case.
     */
    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int i) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    public static void onVolumeChanged(Player.Listener listener, float f) {
    }
}
