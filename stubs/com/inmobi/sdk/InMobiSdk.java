// Stand-in for the InMobi SDK (not served): the SDK's entry point. The network is not served, so there is nothing to initialise.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public static void a(Context context, String accountId, SdkInitializationListener listener, long startTime) {
    }

    public static void b() {
    }
}
