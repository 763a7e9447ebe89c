// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import java.util.List;

public class q4$c {
    public static void c(q4 owner, long time, List list, List otherList, q4.d_2 callback) {
    }
}
