package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's VideoAdPlayer: the app's player that the SDK would play ads on.
 */
public interface VideoAdPlayer {
    int getVolume();

    void release();
}
