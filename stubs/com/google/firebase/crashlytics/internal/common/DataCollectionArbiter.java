// Stand-in for com.google.firebase.crashlytics.internal.common.DataCollectionArbiter (Firebase
// Crashlytics, not served): remembers whether the user allowed sending crash data.
package com.google.firebase.crashlytics.internal.common;

public class DataCollectionArbiter {
    private volatile boolean dataCollectionGranted;

    public void grantDataCollectionPermission(boolean dataCollectionToken) {
        this.dataCollectionGranted = dataCollectionToken;
    }

    public boolean isDataCollectionGranted() {
        return dataCollectionGranted;
    }
}
