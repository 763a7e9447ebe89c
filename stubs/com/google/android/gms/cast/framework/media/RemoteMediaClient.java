// Stand-in for play-services-cast-framework's RemoteMediaClient: the media channel to the stand-in receiver.
// load keeps the MediaInfo the receiver was given (getMediaInfo) and the receiver reports it playing; stop
// leaves the receiver idle and, with nothing to play, the receiver application closes.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Runnable closeReceiver;
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;

    public RemoteMediaClient(Runnable closeReceiver) {
        this.closeReceiver = closeReceiver;
    }

    /**
     * Returns nothing, where the framework returns a PendingResult; the receiver reports PLAYING
     * one main-loop turn later without buffering first.
     */
    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        handler.post(() -> setStatus(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE));
    }

    public void stop() {
        // Drops every pending post on this handler, including a load's PLAYING report not yet
        // delivered.
        handler.removeCallbacksAndMessages(null);
        setStatus(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED);
        handler.post(closeReceiver);
    }

    public void registerCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    private void setStatus(int playerState, int idleReason) {
        this.playerState = playerState;
        this.idleReason = idleReason;
        for (Callback callback : callbacks) callback.onStatusUpdated();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
