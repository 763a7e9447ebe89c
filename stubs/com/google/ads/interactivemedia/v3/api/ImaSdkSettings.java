package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's ImaSdkSettings: holds the language of the ad UI.
 */
public class ImaSdkSettings {
    private String language = "en";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
