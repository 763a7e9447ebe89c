// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class qq1 {
    public interface a_2 {
        void a(Object obj);
    }

    public interface b_2 {
        void a(ki2 value);
    }
}
