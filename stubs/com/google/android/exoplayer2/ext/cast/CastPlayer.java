// Stand-in for ExoPlayer's cast extension (not served): CastPlayer. It plays one media item on the
// receiver of the current cast session through the cast framework's RemoteMediaClient and reports
// the receiver's state to Player.Listener as Player.STATE_* values.
package com.google.android.exoplayer2.ext.cast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArrayList;

public class CastPlayer {

    private final CastContext castContext;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;
    @Nullable
    private RemoteMediaClient remoteMediaClient;
    @Nullable
    private MediaItem mediaItem;
    private int playbackState = Player.STATE_IDLE;
    private boolean released = false;

    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            updatePlaybackState();
        }
    };

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) { }
        @Override public void onSessionStarted(CastSession session, String sessionId) { attach(session); }
        @Override public void onSessionStartFailed(CastSession session, int error) { }
        @Override public void onSessionEnding(CastSession session) { }
        @Override public void onSessionEnded(CastSession session, int error) { detach(); }
        @Override public void onSessionResuming(CastSession session, String sessionId) { }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { attach(session); }
        @Override public void onSessionResumeFailed(CastSession session, int error) { }
        @Override public void onSessionSuspended(CastSession session, int reason) { detach(); }
    };

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        CastSession current = castContext.getSessionManager().getCurrentCastSession();
        if (current != null && current.isConnected()) {
            remoteMediaClient = current.getRemoteMediaClient();
            if (remoteMediaClient != null) remoteMediaClient.registerCallback(statusCallback);
        }
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
        if (listener != null && remoteMediaClient != null) {
            listener.onCastSessionAvailable();
        }
    }

    public void addListener(Player.Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Only stores the item; ExoPlayer's CastPlayer loads items on the receiver as they are set,
     * while this one waits for prepare.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /**
     * Loads the media item on the receiver and starts it; without a session or item it stays idle.
     */
    public void prepare() {
        // ExoPlayer's CastPlayer does nothing in prepare; here it is the only call that loads the
        // item, and it does so only when a session and the item's URI are both present.
        if (released || remoteMediaClient == null || mediaItem == null || mediaItem.localConfiguration == null) return;
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        }
        String mimeType = mediaItem.localConfiguration.mimeType;
        // Every item is sent as a live stream; ExoPlayer's default item converter sends buffered
        // streams.
        MediaInfo mediaInfo = new MediaInfo.Builder(mediaItem.localConfiguration.uri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType(mimeType != null ? mimeType : "video/x-unknown")
                .setMetadata(metadata)
                .build();
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
        setPlaybackState(Player.STATE_BUFFERING);
    }

    public void stop() {
        if (remoteMediaClient != null) remoteMediaClient.stop();
        setPlaybackState(Player.STATE_IDLE);
    }

    public void release() {
        released = true;
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        if (remoteMediaClient != null) remoteMediaClient.unregisterCallback(statusCallback);
        remoteMediaClient = null;
        listeners.clear();
        sessionAvailabilityListener = null;
        playbackState = Player.STATE_IDLE;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return remoteMediaClient != null && remoteMediaClient.isPlaying();
    }

    private void attach(CastSession session) {
        if (released) return;
        if (remoteMediaClient != null) remoteMediaClient.unregisterCallback(statusCallback);
        remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(statusCallback);
            if (sessionAvailabilityListener != null) sessionAvailabilityListener.onCastSessionAvailable();
        }
    }

    private void detach() {
        if (remoteMediaClient != null) remoteMediaClient.unregisterCallback(statusCallback);
        remoteMediaClient = null;
        setPlaybackState(Player.STATE_IDLE);
        if (sessionAvailabilityListener != null) sessionAvailabilityListener.onCastSessionUnavailable();
    }

    private void updatePlaybackState() {
        if (remoteMediaClient == null) return;
        switch (remoteMediaClient.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
            case MediaStatus.PLAYER_STATE_PAUSED:
                setPlaybackState(Player.STATE_READY);
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                setPlaybackState(Player.STATE_BUFFERING);
                break;
            default:
                setPlaybackState(remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED ? Player.STATE_ENDED : Player.STATE_IDLE);
                break;
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (Player.Listener listener : listeners) {
            // Listeners hear only playback state changes here; ExoPlayer's CastPlayer also reports
            // events such as onEvents and play-when-ready changes.
            listener.onPlaybackStateChanged(state);
        }
    }
}
