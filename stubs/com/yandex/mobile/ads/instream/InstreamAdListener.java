// Stand-in for the Yandex Mobile Ads instream SDK (not served): told when a bound instream ad ends.
package com.yandex.mobile.ads.instream;

public interface InstreamAdListener {
    void onInstreamAdCompleted();

    void onError(String reason);
}
