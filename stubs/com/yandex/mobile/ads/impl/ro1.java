// Stand-in for the Yandex Mobile Ads SDK (not served): an internal audio target of the SDK, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class ro1 {

}
