// Stand-in for AppMetrica's ad type of an ad revenue record (io.appmetrica.analytics.AdType).
package io.appmetrica.analytics;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    OTHER
}
