package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's Ad: an ad of a loaded VAST response, its duration in seconds.
 */
public interface Ad {
    double getDuration();
}
