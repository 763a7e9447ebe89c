// Stand-in for the Yandex Mobile Ads SDK (not served): an internal request of the SDK, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class qv {

}
