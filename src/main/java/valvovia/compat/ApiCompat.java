/*
 * Groups static one-call wrappers around platform APIs for permissions, text layout, StrictMode,
 * network security policy, media descriptions and system services. Each wrapper takes the object
 * to act on as a parameter and keeps no state. Some return the platform result, while others make
 * the call and discard it.
 */
package valvovia.compat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public abstract class ApiCompat {
    /**
     * Returns the int result of checkSelfPermission, PERMISSION_GRANTED (0) or PERMISSION_DENIED
     * (-1), rather than a boolean.
     */
    public static int hasMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int hasReadStoragePermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(int i, TextPaint textPaint, CharSequence charSequence) {
        // The int is the end index of the text, not a width: the range is 0 to i and the width is
        // Integer.MAX_VALUE, so lines break only at explicit line breaks.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, Integer.MAX_VALUE);
    }

    public static void buildStaticLayout(StaticLayout.Builder builder) {
        // The built layout is discarded; only the build() call itself takes place.
        builder.build();
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void checkCleartextTrafficPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
        // The returned boolean is discarded.
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Uses request code 0, so the permission result cannot be told apart from other requests
        // that also use 0.
        activity.requestPermissions(permissions, 0);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static Object getNotificationManager(Context context) {
        // Returned as Object, so callers must cast it to NotificationManager.
        return context.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManagerFromService(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        return castRemoteDisplayLocalService.getSystemService(NotificationManager.class);
    }
}
