// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class j_2 {
    public static void g(j_2 target) {
    }

    public static void i(j_2 target) {
    }

    public static void l(j_2 target) {
    }

    public static void o(j_2 target) {
    }

    public static void p(j_2 target) {
    }

    public static void q(j_2 target) {
    }

    public static void r(j_2 target) {
    }

    public static void s(j_2 target) {
    }

    public static void b(j_2 sdk, String value) {
    }

    public static void m(j_2 sdk, String value) {
    }

    public static void n(j_2 sdk, String value) {
    }

    public static void h(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void j(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void t(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }
}
