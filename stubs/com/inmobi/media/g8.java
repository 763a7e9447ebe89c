// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so no ad info reaches it.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class g8 {
    public static void x(g8 target, AdMetaInfo info) {
    }

    public static void z(g8 target, AdMetaInfo info) {
    }

    public static void A(g8 target) {
    }

    public static void B(g8 target) {
    }

    public static void y(g8 target) {
    }
}
