// Stand-in for the Yandex mediation API (not served): the media view of a native ad. The network is not served, so it shows no media and a layout pass has nothing to fit.
package com.monetization.ads.nativeads;

import android.content.Context;

public class CustomizableMediaView extends android.widget.FrameLayout {
    public CustomizableMediaView(Context context) {
        super(context);
    }

    public static void b(CustomizableMediaView target) {
    }
}
