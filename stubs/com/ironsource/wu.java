// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class wu {
    public static void i(wu target) {
    }

    public static void j(wu target) {
    }
}
