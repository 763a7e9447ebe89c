// Stand-in for the Smaato SDK (not served): the player that plays a VAST video.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    void stop();

    void release();

    float getCurrentVolume();

    void setVolume(float volume);
}
