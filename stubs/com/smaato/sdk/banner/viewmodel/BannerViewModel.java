// Stand-in for the Smaato SDK (not served): the view model of a banner. The network is not served, so its static steps have no work; a failure to make a content view is kept.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public Exception contentViewFailure;

    public void onFailedToCreateContentView(Exception failure) {
        contentViewFailure = failure;
    }

    public static void i(BannerViewModel viewModel, BannerError error, BannerView view) {
    }

    public static void l(BannerViewModel viewModel, Consumer consumer, Boolean value) {
    }
}
