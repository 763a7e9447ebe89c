// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class e2 {
    public static void c(j_2 sdk) {
    }
}
