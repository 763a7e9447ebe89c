// Stand-in for the Smaato SDK (not served): the view of the VAST video player. The network is not served, so it plays nothing.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;

public class VideoPlayerView extends android.widget.FrameLayout {
    public VideoPlayerView(Context context) {
        super(context);
    }

    public static void a(VideoPlayerView view, long first, long second) {
    }
}
