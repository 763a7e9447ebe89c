package com.my.tracker;

/**
 * Stand-in for the myTracker analytics SDK's MyTrackerConfig (not served): the tracker's settings.
 */
public final class MyTrackerConfig {
    MyTrackerConfig() {
    }
}
