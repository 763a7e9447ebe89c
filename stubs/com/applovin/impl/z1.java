// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import java.util.List;

public class z1 {
    public static void b(z1 target, y1 item, List list) {
    }
}
