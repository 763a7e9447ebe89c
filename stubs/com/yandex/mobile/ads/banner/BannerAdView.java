// Stand-in for the Yandex Mobile Ads SDK (not served): a banner view that shows the plain ad (adnetworks.PlainAd) of its
// unit, or none for a unit the stand-ins list as unfilled.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import adnetworks.PlainAd;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for an ad of the unit; the listener (until destroy) hears on the main thread that it is loaded, then its impression, or that there is none. */
    public void loadAd(AdRequest adRequest) {
        PlainAd.answer(adUnitId, () -> {
            if (listener == null) {
                return;
            }
            removeAllViews();
            addView(PlainAd.banner(getContext()));
            listener.onAdLoaded();
            PlainAd.post(() -> {
                if (listener != null) {
                    listener.onImpression(null);
                }
            });
        }, () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(0, "No ad for " + adUnitId));
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
