// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class y91 {

}
