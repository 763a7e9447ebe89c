// Stand-in for com.google.firebase.crashlytics.internal.Logger (Firebase Crashlytics, not served):
// the shared logger that writes Crashlytics messages to logcat under one tag.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger(TAG);

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text);
        }
    }

    public void v(String text) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, text);
        }
    }
}
