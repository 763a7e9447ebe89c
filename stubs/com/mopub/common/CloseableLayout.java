// Stand-in for the MoPub SDK (not served): the layout of an ad with a close button. The network is not served, so there is no ad whose layout takes a touch.
package com.mopub.common;

import android.view.View;

public class CloseableLayout {
    public static boolean c(CloseableLayout layout, View view) {
        return false;
    }
}
