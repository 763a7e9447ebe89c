/*
 * Sets the content description of one view inside a RemoteViews, through a static call marked not
 * to be inlined.
 */
package valvovia.notification;

import android.widget.RemoteViews;

import androidx.annotation.DoNotInline;

public abstract class RemoteViewsHelper {

    @DoNotInline
    public static void applyContentDescription(RemoteViews remoteViews, int viewId, CharSequence charSequence) {
        remoteViews.setContentDescription(viewId, charSequence);
    }
}
