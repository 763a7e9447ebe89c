/*
 * Static wrappers over job scheduling, typeface, tracing and media session constructors, each
 * making one platform call.
 */
package valvovia.compat2;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.webkit.TracingConfig;

public abstract class SystemApiHelpers {
    public static void setImportantWhileForeground(JobInfo.Builder jobInfo) {
        jobInfo.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder jobInfo, NetworkRequest network) {
        jobInfo.setRequiredNetwork(network);
    }

    public static Typeface createTypefaceWithWeight(Typeface typeface, int weight) {
        // Italic is always false, so weight 700 on a regular family gives an upright bold face.
        return Typeface.create(typeface, weight, false);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        // The constructor takes the package name first, then pid and uid; the built object is not
        // kept.
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
