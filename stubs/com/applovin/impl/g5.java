// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

public class g5 {
    public static void e(g5 target, u4 request, t4.a_2 callback) {
    }
}
