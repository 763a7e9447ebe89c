// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class j4 {
    public static void d(j4 target, Executor executor, j4.b_2 callback) {
    }

    public static class b_2 {

    }
}
