// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
// (Firebase Crashlytics, not served): keeps the crash reports not yet sent. There is no crash
// service behind it, so sending uploads nothing and the reports stay kept.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SessionReportingCoordinator {
    private final List<File> reports = new ArrayList<>();

    public synchronized void addReport(File report) {
        reports.add(report);
    }

    /** Deletes every stored report. */
    public synchronized void removeAllReports() {
        for (File report : reports) {
            report.delete();
        }
        reports.clear();
    }

    /** Sends the kept reports on the executor; with no crash service the task completes at once. */
    public Task<Void> sendReports(Executor executor) {
        return Tasks.forResult(null);
    }
}
