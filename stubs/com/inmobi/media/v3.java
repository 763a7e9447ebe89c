// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.Map;

public class v3 {
    public static void a(Map values, Context context) {
    }

    public static void a(Integer value, Context context) {
    }

    public static void b(WindowInsets insets, Context context) {
    }
}
