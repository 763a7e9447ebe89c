// Stand-in for the Smaato SDK (not served): an internal owner of the banner delegate, named as the app uses it.
package com.smaato.sdk.banner.view;

public class a_2 {
    public final BannerViewDelegate a;

    public a_2(BannerViewDelegate a) {
        this.a = a;
    }
}
