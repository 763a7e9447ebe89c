// Stand-in for the Smaato SDK (not served): the progress view of an ad. The network is not served, so a tap has nothing to do.
package com.smaato.sdk.core.ui;

import android.view.View;

public class ProgressView {
    public static void a(View view) {
    }
}
