// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// a collaborator of the native adapter that the app's code only creates and holds.
package com.yandex.mobile.ads.mediation.ironsource;

public class LevelPlayPrefetchConfig {
}
