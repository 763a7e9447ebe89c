/*
 * Serves as a Handler.Callback for many kinds of target, picked by an integer kind fixed at
 * construction: kinds 0 to 11, plus a default branch for any other value. Kinds 0 and 8 handle
 * DownloadHelper preparation messages inline, for the media3 and the exoplayer2 classes
 * respectively, using identical steps. Every other kind passes the message to a static method on
 * the target's class and returns its result. A kind paired with a target of the wrong type fails
 * with a ClassCastException on the first message.
 */
package valvovia.offline;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.yandex.mobile.ads.impl.v30;
import com.yandex.mobile.ads.impl.wr0;

import java.io.IOException;

public final class MessageHandlerCallback implements Handler.Callback {
    // Selects which handler the message is forwarded to.
    public final int kind;
    /**
     * An object whose required type depends on kind, held for the callback's lifetime.
     */
    public final Object target;

    public MessageHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                androidx.media3.exoplayer.offline.a_2 preparer = (androidx.media3.exoplayer.offline.a_2) this.target;
                // If k is already set, the message is left unhandled and false is returned, so the
                // Handler falls back to its own handleMessage.
                boolean released = preparer.k;
                boolean handled = false;
                if (!released) {
                    int what = message.what;
                    DownloadHelper downloadHelper = preparer.c;
                    // A what of 0 calls onMediaPrepared and a what of 1 calls
                    // onMediaPreparationFailed; any other value returns false without touching the
                    // helper.
                    if (what != 0) {
                        if (what != 1) {
                            return handled;
                        }
                        // Sets k and sends empty message 3 to h before the helper is notified, so
                        // that message is queued even if the failure callback throws.
                        if (!released) {
                            preparer.k = true;
                            preparer.h.sendEmptyMessage(3);
                        }
                        // message.obj must hold an IOException; the explicit cast fails with a
                        // ClassCastException for any other type.
                        downloadHelper.onMediaPreparationFailed((IOException) Util.castNonNull(message.obj));
                    } else {
                        try {
                            downloadHelper.onMediaPrepared();
                        } catch (ExoPlaybackException e) {
                            IOException exception = new IOException(e);
                            preparer.f.obtainMessage(1, exception).sendToTarget();
                        }
                    }
                    // Reached only for what 0 and 1, after the helper has been notified.
                    handled = true;
                }
                return handled;
            }
            case 1:
                // Kinds 1 to 7 and 9 to 11 return whatever the static method returns, so that
                // method decides whether the message counts as handled.
                return DownloadManager.b((DownloadManager) this.target, message);
            case 2:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
            case 3:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
            case 4:
                return ListenerSet.b((ListenerSet) this.target, message);
            case 5:
                return v30.b((v30) this.target, message);
            case 6:
                return wr0.a((wr0) this.target, message);
            case 7:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
            case 8: {
                // Follows the same steps as kind 0, applied to the com.google.android.exoplayer2
                // classes; a change to either branch changes how only that library's preparation
                // messages are handled.
                com.google.android.exoplayer2.offline.a_2 preparer = (com.google.android.exoplayer2.offline.a_2) this.target;
                boolean released = preparer.k;
                boolean handled = false;
                if (!released) {
                    int what = message.what;
                    com.google.android.exoplayer2.offline.DownloadHelper downloadHelper = preparer.c;
                    if (what != 0) {
                        if (what != 1) {
                            return handled;
                        }
                        if (!released) {
                            preparer.k = true;
                            preparer.h.sendEmptyMessage(3);
                        }
                        downloadHelper.onMediaPreparationFailed((IOException) com.google.android.exoplayer2.util.Util.castNonNull(message.obj));
                    } else {
                        try {
                            downloadHelper.onMediaPrepared();
                        } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
                            IOException exception = new IOException(e);
                            preparer.f.obtainMessage(1, exception).sendToTarget();
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 9:
                return com.google.android.exoplayer2.offline.DownloadManager.a((com.google.android.exoplayer2.offline.DownloadManager) this.target, message);
            case 10:
                return com.google.android.exoplayer2.source.ConcatenatingMediaSource.b((com.google.android.exoplayer2.source.ConcatenatingMediaSource) this.target, message);
            case 11:
                return com.google.android.exoplayer2.source.ConcatenatingMediaSource2.b((com.google.android.exoplayer2.source.ConcatenatingMediaSource2) this.target, message);
            // Any kind above 11, or any negative kind, ends here and treats target as the
            // exoplayer2 ListenerSet.
            default:
                return com.google.android.exoplayer2.util.ListenerSet.b((com.google.android.exoplayer2.util.ListenerSet) this.target, message);
        }
    }
}
