/*
 * Static empty bodies for Player.Listener callbacks: the listener passes itself first and the
 * callback's own arguments after. No method reads or keeps an argument, holds state or returns a
 * value, so the calls can come in any order and any number of times.
 */
package valvovia.player;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * The Player.Listener default behaviour for the callbacks a final listener class forwards here:
 * these events need no reaction, so each one is ignored, as the interface's default does.
 */
public final class PlayerListenerDispatch {

    /**
     * Private and empty, so the class is never instantiated and is used only through its static
     * methods.
     */
    private PlayerListenerDispatch() { }

    /**
     * The int is one of Player's playback state constants as the library reports it; it is
     * ignored, so an out-of-range value needs no check.
     */
    public static void onPlaybackStateChanged(Player.Listener listener, int state) { }
    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) { }
    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) { }
    /**
     * Nothing is read from the player or the events, so a null for either passes through without
     * failure.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) { }
    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) { }
    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) { }
    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) { }
    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) { }
    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) { }
    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int reason) { }
    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) { }
    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException error) { }
    /**
     * The old and new PositionInfo and the reason are all dropped; a listener that needs the jump
     * has to handle this callback itself rather than forward it here.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) { }
    public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) { }
    public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) { }
    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long maxSeekToPreviousPositionMs) { }
    public static void onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) { }
    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) { }
    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) { }
    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) { }
    /**
     * The volume and the mute flag are ignored; nothing here changes the device volume.
     */
    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) { }
    public static void onVolumeChanged(Player.Listener listener, float volume) { }
    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) { }
    /**
     * The only callback with no argument beyond the listener; it returns at once.
     */
    public static void onRenderedFirstFrame(Player.Listener listener) { }
    public static void onCues(Player.Listener listener, CueGroup cueGroup) { }
    public static void onMetadata(Player.Listener listener, Metadata metadata) { }
    /**
     * The new parameters are not applied anywhere, so track selection stays as the player already
     * has it.
     */
    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) { }
}
