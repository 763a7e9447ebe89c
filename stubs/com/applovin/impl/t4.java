// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it.
package com.applovin.impl;

public class t4 {
    public static class a_2 {

    }
}
