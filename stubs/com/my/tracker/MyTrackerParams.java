package com.my.tracker;

/**
 * Stand-in for the myTracker analytics SDK's MyTrackerParams (not served): holds the custom user id.
 */
public final class MyTrackerParams {
    private String customUserId;

    MyTrackerParams() {
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }
}
