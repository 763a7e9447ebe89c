// Stand-in for the Smaato SDK (not served): the presenter of a VAST element. The network is not served, so its static steps have no work.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public static void a(VastElementPresenterImpl presenter, VastElementException exception, VastElementPresenter.Listener listener) {
    }

    public static void d(String url, VastElementPresenter.Listener listener) {
    }
}
