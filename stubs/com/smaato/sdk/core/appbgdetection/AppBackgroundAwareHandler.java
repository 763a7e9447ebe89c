// Stand-in for the Smaato SDK (not served): the SDK's handler that pauses while the app is in the background. The network is not served, so nothing is posted through it.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(AppBackgroundAwareHandler handler, String name, Runnable runnable, long delay, PauseUnpauseListener listener) {
    }
}
