// Stand-in for the Smaato SDK (not served): the delegate that fills an ad's view. The network is not served, so there is no content to fill it with and its static steps have no work.
package com.smaato.sdk.core.mvvm.view;

import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;

public class SmaatoSdkViewDelegate {
    public static void a(SmaatoSdkViewDelegate delegate, AdContentView view, Boolean value) {
    }

    public static void d(SmaatoSdkViewDelegate delegate, ImpressionCountingType impressionCountingType, Runnable runnable, AdContentView view) {
    }
}
