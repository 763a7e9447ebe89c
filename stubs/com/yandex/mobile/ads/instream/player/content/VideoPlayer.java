// Stand-in for the Yandex Mobile Ads instream SDK (not served): the content player an instream ad pauses and resumes.
package com.yandex.mobile.ads.instream.player.content;

public interface VideoPlayer {
    void setVideoPlayerListener(VideoPlayerListener listener);

    long getVideoDuration();

    float getVolume();

    long getVideoPosition();

    void pauseVideo();

    void prepareVideo();

    void resumeVideo();
}
