/*
 * Static checks of single runtime permissions, each returning PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED, plus one text appearance setter. Some checks take an Activity and some a
 * Context; the media-images check exists in both forms.
 */
package valvovia.compat2;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public abstract class PermissionChecks {
    public static int checkFullScreenIntentPermission(Context context) {
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static int checkReadExternalStorage(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Takes the style resource id before the view; only the attributes the style defines are
     * applied.
     */
    public static void setTextAppearanceCompat(int i, TextView textView) {
        textView.setTextAppearance(i);
    }

    public static int checkReadMediaAudio(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
    }

    public static int checkReadMediaImages(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkReadMediaImagesForContext(Context context) {
        // Same check as checkReadMediaImages, but usable with any Context.
        return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkWriteExternalStorage(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int checkReadMediaVideo(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO");
    }
}
