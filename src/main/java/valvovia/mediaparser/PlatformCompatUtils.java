/*
 * Static wrappers over newer platform calls: SDK extension versions, binder IPC size, resource
 * loaders and providers, window contexts, memory file descriptors and process exit history.
 */
package valvovia.mediaparser;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class PlatformCompatUtils {
    public static void doNothing() {
    }

    public static void getSuggestedMaxIpcSize() {
        // The suggested size is read and discarded.
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static int getExtensionVersion30() {
        // 30 and 31 are SDK levels; each method returns the extension version present for that
        // level.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static Context createWindowContext(Context context) {
        return context.createWindowContext(1001, null);
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Creates an anonymous memory-backed file named temp.arsc with no flags; the caller owns
        // the returned descriptor and must close it.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Null means the table is loaded without an assets provider.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and limit 0 ask for every recorded exit of the calling app's own
        // package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
