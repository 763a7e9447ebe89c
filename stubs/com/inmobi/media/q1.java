// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so no ad info reaches it.
package com.inmobi.media;

import android.widget.RelativeLayout;
import com.inmobi.ads.AdMetaInfo;

public class q1 {
    public static void a(q1 target, AdMetaInfo info) {
    }

    public static void b(q1 target, AdMetaInfo info) {
    }

    public static void a(q1 target, RelativeLayout layout) {
    }
}
