package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's AdMediaInfo: the media of an ad that a VideoAdPlayer is told to
 * load, play, pause and stop.
 */
public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
