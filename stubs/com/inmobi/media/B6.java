// Stand-in for the InMobi SDK (not served): an internal video view of the SDK, named as the app uses it. The network is not served, so it plays nothing.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class B6 extends View {
    public B6(Context context) {
        super(context);
    }

    public static void a(B6 target, MediaPlayer player, int width, int height) {
    }
}
