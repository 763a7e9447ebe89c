/*
 * Creates a new DecoratedMediaCustomViewStyle and returns it as its MediaStyle supertype, from one
 * static method marked not to be inlined.
 */
package valvovia.notification;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class DecoratedMediaStyleHelper {

    @DoNotInline
    public static Notification.MediaStyle createDecoratedCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
