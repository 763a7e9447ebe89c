// Stand-in for the Yandex Mobile Ads SDK (not served): an internal mediation loader of the SDK, named as the app uses it. The network is not served, so there is no adapter to load.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import java.util.HashMap;

public class lz0 {
    public static class a_2 {
    }

    public static void b(com.monetization.ads.mediation.base.a_2 adapter, Context context, HashMap params, hz0 settings, lz0 loader, px0 source, a_2 callback, dl config, long timeout) {
    }
}
