// Stand-in for the Smaato SDK (not served): the VAST video player; only its listener is used.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public interface EventListener {
        void onStart(float duration, float volume);

        void onResumed();

        void onPaused();

        void onSkipped();

        void onCompleted();

        void onAdClick();
    }
}
