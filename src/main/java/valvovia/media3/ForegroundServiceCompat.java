/*
 * Starts a Service in the foreground with an explicit service type. If the platform rejects the
 * call, it logs which declared foregroundServiceType is needed and then rethrows the same
 * exception.
 */
package valvovia.media3;

import android.app.Notification;
import android.app.Service;

import androidx.annotation.DoNotInline;
import androidx.media3.common.util.Log;

public abstract class ForegroundServiceCompat {
    @DoNotInline
    public static void startForegroundCompat(Service service, int notificationId, Notification notification, int foregroundServiceType, String requiredTypeName) {
        try {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } catch (RuntimeException e) {
            Log.e("Util", "The service must be declared with a foregroundServiceType that includes " + requiredTypeName);
            throw e;
        }
    }
}
