/*
 * Static wrappers for view inspector property mapping, notification delegation, audio capture
 * policy, executor-based service binding and styleable attribute saving. Each mapper method
 * registers one named object property and returns the integer id the inspector later uses to read
 * that property.
 */
package valvovia.compat2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

public abstract class NotificationViewHelpers {
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        // i is the attribute resource id; the returned property id must be kept and used when
        // reading the property.
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Sets a fixed package as the delegate that may post notifications on this app's behalf;
        // clearNotificationDelegate undoes this.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent service, ServiceConnection conn, int flags, Executor executor) {
        // The platform signature puts flags and executor before the connection, so the arguments
        // are reordered here; connection callbacks run on the given executor.
        return context.bindService(service, flags, executor, conn);
    }

    public static void saveStyleableDataDefault(CoordinatorLayout coordinatorLayout, Context context, int[] childrenStates, AttributeSet attrs, TypedArray typedArray, int style) {
        // Here style is passed as the default style resource, with 0 as the default style
        // attribute; saveStyleableData swaps these two roles.
        coordinatorLayout.saveAttributeDataForStyleable(context, childrenStates, attrs, typedArray, 0, style);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    public static void saveStyleableData(CoordinatorLayout coordinatorLayout, Context context, int[] childrenStates, AttributeSet attrs, TypedArray typedArray, int style) {
        coordinatorLayout.saveAttributeDataForStyleable(context, childrenStates, attrs, typedArray, style, 0);
    }
}
