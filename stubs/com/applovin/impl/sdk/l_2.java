// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl.sdk;

import android.content.Context;
import com.applovin.impl.sdk.ad.b_2;

public class l_2 {
    public static void a(l_2 manager, b_2 ad, Context context) {
    }

    public static void b(l_2 manager, b_2 ad, Context context) {
    }
}
