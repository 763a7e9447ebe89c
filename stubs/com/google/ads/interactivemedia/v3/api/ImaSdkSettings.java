package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's ImaSdkSettings: holds the language of the ad UI, whether ad breaks
 * start by themselves and how many VAST redirects are followed; the loaders and managers read them.
 */
public class ImaSdkSettings {
    private String language = "en";
    boolean autoPlayAdBreaks = true;
    int maxRedirects = 4;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }

    public void setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
    }

}
