// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so no request status reaches it.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public class rc {
    public static void a(rc target, InMobiAdRequestStatus status) {
    }

    public static void b(rc target, InMobiAdRequestStatus status) {
    }
}
