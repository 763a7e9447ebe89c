// Stand-in for the NSK ad SDK (not served): its log lines, written to the Android log under one tag per kind.
package nsk.ads.sdk.library.common.logs;

import android.util.Log;

public class NLog {
    public static void printCommon(String message) {
        Log.d("NskCommon", message);
    }

    public static void printAdsLog(String message) {
        Log.d("NskAds", message);
    }

    public static void printConfLog(String message) {
        Log.d("NskConf", message);
    }
}
