// Stand-in for the Yandex Mobile Ads instream SDK (not served): the ad network is not served, so every request ends, on the main thread, in
// onInstreamAdFailedToLoad.
package com.yandex.mobile.ads.instream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InstreamAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InstreamAdLoadListener listener;

    public InstreamAdLoader(Context context) {
    }

    public void setInstreamAdLoadListener(InstreamAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadInstreamAd(Context context, InstreamAdRequestConfiguration configuration) {
        final InstreamAdLoadListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onInstreamAdFailedToLoad("No ad network"));
        }
    }
}
