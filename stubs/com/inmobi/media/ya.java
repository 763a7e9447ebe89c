// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import com.inmobi.ads.WatermarkData;

public class ya {
    public static void a(ya target, byte[] data, WatermarkData watermark) {
    }

    public static void a(ya target) {
    }

    public static void b(ya target) {
    }

    public static void a(ya target, String value) {
    }
}
