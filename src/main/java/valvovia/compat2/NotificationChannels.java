/*
 * Static wrappers over notification channel, foreground-service PendingIntent and java.nio path
 * calls, each forwarding its arguments to one platform or library call. The availability-channel
 * getter and creator share one channel id, and the default-channel getter and creator share
 * another, so a channel made here is found again by its matching getter.
 */
package valvovia.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class NotificationChannels {
    public static void doNothing() {
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel getDefaultNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("default_channel_id");
    }

    public static PendingIntent createForegroundServiceIntent(Context context, Intent intent) {
        // Request code 0 means calls with equal intents resolve to the same PendingIntent.
        return PendingIntent.getForegroundService(context, 0, intent, 0);
    }

    public static Path resolvePathFromParts(String[] pathParts) {
        // The empty first element adds nothing, so parts {"a","b"} give the relative path a/b.
        return Paths.get("", pathParts);
    }

    public static void walkFileTreeDepthOne(Path start, Set<FileVisitOption> options, FileVisitor<? super Path> visitor) throws IOException {
        // Depth 1 visits start and its direct entries only; subdirectories are reported as files
        // and are not entered.
        Files.walkFileTree(start, options, 1, visitor);
    }

    public static FileSystemException createFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static Path resolveRelativeParentPath(String[] relativeParts) {
        // Parts {"a","b"} give ../a/b, one level above the current directory.
        return Paths.get("..", relativeParts);
    }

    public static NotificationChannel createDefaultChannel(CharSequence name) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        return new NotificationChannel("default_channel_id", name, 2);
    }

    public static PendingIntent createForegroundServiceIntentWithCode(Context context, Intent intent, int requestCode) {
        return PendingIntent.getForegroundService(context, requestCode, intent, 0);
    }
}
