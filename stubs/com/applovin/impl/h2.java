// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2 {
    public static void g(h2 target, Context context, ViewGroup container, AppLovinFullscreenAdViewObserver observer, long time) {
    }
}
