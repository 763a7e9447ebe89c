// Stand-in for com.google.firebase.crashlytics.internal.common.c_2 (Firebase Crashlytics, not
// served; the name is kept as its callers use it): the crash report controller. It holds the data
// collection arbiter (b), the background worker (e), the file store (g), the analytics logger (k),
// the report coordinator (m) and the task completed once unsent reports are dealt with (r); t
// selects the common files that belong to crash reports.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.FilenameFilter;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    /** Accepts the common files of crash reports (names starting with ".ae"). */
    public static final FilenameFilter t = (dir, name) -> name.startsWith(".ae");

    public final DataCollectionArbiter b;
    public final CrashlyticsBackgroundWorker e;
    public final FileStore g;
    public final AnalyticsEventLogger k;
    public final SessionReportingCoordinator m;
    public final TaskCompletionSource<Void> r = new TaskCompletionSource<>();

    /** Closed sessions with whether they ended in a crash, in closing order. */
    private final Map<String, Boolean> closedSessions = new LinkedHashMap<>();

    public c_2(DataCollectionArbiter b, CrashlyticsBackgroundWorker e, FileStore g, AnalyticsEventLogger k, SessionReportingCoordinator m) {
        this.b = b;
        this.e = e;
        this.g = g;
        this.k = k;
        this.m = m;
    }

    /** Closes the session, recording whether it ended in a crash. */
    public static void a(c_2 controller, String sessionId, Boolean fatal) {
        synchronized (controller.closedSessions) {
            controller.closedSessions.put(sessionId, fatal);
        }
    }
}
