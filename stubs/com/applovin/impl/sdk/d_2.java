// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl.sdk;

public class d_2 {
    public static void c(d_2 sdk) {
    }

    public static void d(d_2 sdk) {
    }
}
