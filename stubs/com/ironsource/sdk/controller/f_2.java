// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it.
package com.ironsource.sdk.controller;

public class f_2 {
    public static class a_2 {
    }
}
