// Stand-in for the Smaato SDK (not served): the delegate of an interstitial ad's screen. The network is not served, so there is no interstitial to follow the screen's steps.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityFinishing() {
    }

    public void onCloseClicked() {
    }

    public static void e(Consumer consumer) {
    }

    public static void f(Consumer consumer) {
    }

    public static void g(Consumer consumer) {
    }

    public static void i(Consumer consumer) {
    }

    public static void j(Consumer consumer) {
    }

    public static void k(Consumer consumer) {
    }
}
