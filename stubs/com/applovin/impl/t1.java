// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

public class t1 {
    public static void F(t1 target, boolean flag, long time) {
    }
}
