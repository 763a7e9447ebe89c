// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class b8 {
    public static void e(b8 target, e_2 request, AppLovinPostbackListener listener) {
    }
}
