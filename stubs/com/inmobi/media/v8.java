// Stand-in for the InMobi SDK (not served): an internal video view of the SDK, named as the app uses it. The network is not served, so it plays nothing.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class v8 extends View {
    public v8(Context context) {
        super(context);
    }

    public static void a(v8 target) {
    }

    public static void b(v8 target) {
    }

    public static void c(v8 target, MediaPlayer player, int width, int height) {
    }
}
