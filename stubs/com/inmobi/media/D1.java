// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so no ad info reaches it.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class D1 {
    public static void y(D1 target, AdMetaInfo info) {
    }

    public static void z(D1 target, AdMetaInfo info) {
    }
}
