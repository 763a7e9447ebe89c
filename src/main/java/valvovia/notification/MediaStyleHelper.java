/*
 * Static wrappers around platform Notification.MediaStyle calls, each marked not to be inlined.
 * configureMediaStyle combines two of them. It applies compact-view actions and the session token
 * only when each is non-null, and it returns the same style object for chaining.
 */
package valvovia.notification;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.DoNotInline;

public abstract class MediaStyleHelper {

    @DoNotInline
    public static Notification.MediaStyle configureMediaStyle(Notification.MediaStyle mediaStyle, int[] actions, MediaSessionCompat.Token token) {
        if (actions != null) {
            applyCompactActions(mediaStyle, actions);
        }
        if (token != null) {
            // The compat token is unwrapped to the platform MediaSession.Token; the cast requires
            // getToken to hold that type.
            applyMediaSession(mediaStyle, (MediaSession.Token) token.getToken());
        }
        return mediaStyle;
    }

    @DoNotInline
    public static void applyMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    @DoNotInline
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    @DoNotInline
    public static void applyCompactActions(Notification.MediaStyle mediaStyle, int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }

    @DoNotInline
    public static void applyStyleToBuilder(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
