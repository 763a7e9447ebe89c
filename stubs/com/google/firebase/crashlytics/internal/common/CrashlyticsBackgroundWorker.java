// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
// (Firebase Crashlytics, not served): the executor Crashlytics work runs on.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Executor;

public class CrashlyticsBackgroundWorker {
    private final Executor executor;

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
