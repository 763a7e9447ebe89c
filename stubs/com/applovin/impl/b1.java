// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import androidx.browser.customtabs.CustomTabsSession;
import com.applovin.impl.sdk.ad.b_2;
import java.util.List;

public class b1 {
    public static void a(b1 target, b_2 ad, CustomTabsSession session) {
    }

    public static void b(b1 target, List urls, CustomTabsSession session) {
    }
}
