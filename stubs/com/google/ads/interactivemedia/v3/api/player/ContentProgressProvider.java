package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's ContentProgressProvider: tells the SDK where the content is.
 */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
