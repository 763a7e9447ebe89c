package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdsRenderingSettings: how loaded ads are to be played, held as set.
 */
public class AdsRenderingSettings {
    private boolean enablePreloading = true;
    private boolean enableCustomTabs;
    private int loadVideoTimeout = -1;

    AdsRenderingSettings() {
    }

    public void setEnablePreloading(boolean enablePreloading) {
        this.enablePreloading = enablePreloading;
    }

    public void setEnableCustomTabs(boolean enableCustomTabs) {
        this.enableCustomTabs = enableCustomTabs;
    }

    public void setLoadVideoTimeout(int loadVideoTimeout) {
        this.loadVideoTimeout = loadVideoTimeout;
    }
}
