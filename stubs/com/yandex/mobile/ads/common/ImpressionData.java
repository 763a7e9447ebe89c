// Stand-in for the Yandex Mobile Ads SDK (not served): the data of one impression, as the raw JSON the network sends.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
