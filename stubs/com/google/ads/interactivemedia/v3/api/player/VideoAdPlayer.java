package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's VideoAdPlayer: the app's player that the SDK plays ads on. Its
 * progress is the clip's position and duration, VIDEO_TIME_NOT_READY while it doesn't know them.
 */
public interface VideoAdPlayer extends AdProgressProvider {
    void loadAd(AdMediaInfo adMediaInfo);

    void playAd(AdMediaInfo adMediaInfo);

    void pauseAd(AdMediaInfo adMediaInfo);

    void stopAd(AdMediaInfo adMediaInfo);

    int getVolume();

    void release();
}
