// Stand-in for the Facebook Audience Network SDK (not served): a full screen ad, with the builder of its show settings.
package com.facebook.ads;

public interface FullScreenAd {
    interface ShowConfigBuilder {
    }
}
