// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK holding one listener, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class d40 {
    private Object listener;

    public void a(Object listener) {
        this.listener = listener;
    }

    public void b(Object listener) {
        this.listener = listener;
    }
}
