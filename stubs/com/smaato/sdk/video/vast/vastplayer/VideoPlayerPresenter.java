// Stand-in for the Smaato SDK (not served): the presenter of the video player view. It keeps where the video was
// last tapped; the network is not served, so a tap has no ad to open.
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerPresenter {
    public float lastClickX;
    public float lastClickY;

    public void onClicked(float x, float y) {
        lastClickX = x;
        lastClickY = y;
    }
}
