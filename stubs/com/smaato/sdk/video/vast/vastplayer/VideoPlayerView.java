// Stand-in for the Smaato SDK (not served): the view of the VAST video player. The network is not served, so it plays nothing; its touches go to its gesture detector, its taps to its presenter.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class VideoPlayerView extends android.widget.FrameLayout {
    public VideoPlayerPresenter videoPlayerPresenter;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public static void a(VideoPlayerView view, long first, long second) {
    }

    public static boolean h(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
