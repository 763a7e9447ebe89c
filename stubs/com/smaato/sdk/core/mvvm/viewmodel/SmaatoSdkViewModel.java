// Stand-in for the Smaato SDK (not served): the view model of an ad. The network is not served, so its static steps have no work.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    public static void e(SmaatoSdkViewModel viewModel, Consumer consumer, Boolean value) {
    }
}
