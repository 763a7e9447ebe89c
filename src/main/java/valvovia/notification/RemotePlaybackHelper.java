/*
 * Sets remote playback info on a media style only when a caller-supplied switch is on.
 */
package valvovia.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

import androidx.annotation.DoNotInline;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RemotePlaybackHelper {

    @SuppressLint({"MissingPermission"})
    @DoNotInline
    public static Notification.MediaStyle applyRemotePlaybackInfo(Notification.MediaStyle mediaStyle, @NonNull CharSequence charSequence, @DrawableRes int iconRes, @Nullable PendingIntent pendingIntent, Boolean enabled) {
        // Unboxing a null enabled throws NullPointerException here; when it is false, the style
        // comes back unchanged.
        if (enabled.booleanValue()) {
            mediaStyle.setRemotePlaybackInfo(charSequence, iconRes, pendingIntent);
        }
        return mediaStyle;
    }
}
