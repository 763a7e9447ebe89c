// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it.
package com.ironsource;

public class q4 {
    public static class d_2 {

    }
}
