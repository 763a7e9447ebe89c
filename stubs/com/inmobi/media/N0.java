// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class N0 {
    public static void a(s7 target, View view, ValueAnimator animator) {
    }

    public static void b(s7 target, View view, ValueAnimator animator) {
    }
}
