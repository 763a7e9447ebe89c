// Stand-in for the Yandex Mobile Ads instream SDK (not served): a loaded instream ad. No ad is ever loaded.
package com.yandex.mobile.ads.instream;

public interface InstreamAd {
}
