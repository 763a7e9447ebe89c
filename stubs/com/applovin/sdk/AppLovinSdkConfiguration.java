package com.applovin.sdk;

/**
 * Stand-in for AppLovin's AppLovinSdkConfiguration: the result of an SDK initialization.
 */
public class AppLovinSdkConfiguration {
    private final String sdkKey;

    AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkKey() {
        return sdkKey;
    }
}
