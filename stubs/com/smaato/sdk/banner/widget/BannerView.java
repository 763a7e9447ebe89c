// Stand-in for the Smaato SDK (not served): the banner view. The network is not served, so it shows no ad.
package com.smaato.sdk.banner.widget;

import android.content.Context;

public class BannerView extends android.widget.FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
