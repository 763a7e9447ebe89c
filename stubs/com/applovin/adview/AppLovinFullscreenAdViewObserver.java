// Stand-in for the AppLovin SDK (not served): the observer of a fullscreen ad view. The network is not served, so there is no view to observe.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {

}
