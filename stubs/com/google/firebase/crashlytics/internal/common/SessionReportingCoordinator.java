// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
// (Firebase Crashlytics, not served): keeps the crash reports not yet sent.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
}
