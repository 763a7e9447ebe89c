package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's AdProgressProvider: the position and duration of the playing ad.
 */
public interface AdProgressProvider {
    VideoProgressUpdate getAdProgress();
}
