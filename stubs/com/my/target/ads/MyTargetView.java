// Stand-in for the myTarget SDK (not served): a banner view that shows the plain ad (adnetworks.PlainAd) of its slot, or
// none for a slot the stand-ins list as unfilled.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adnetworks.PlainAd;

import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(IAdLoadingError error, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private AdSize adSize = AdSize.ADSIZE_320x50;
    private MyTargetViewListener listener;
    private int slotId;

    public MyTargetView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /** Asks for an ad of the slot; the listener hears on the main thread that it is loaded, then shown, or that there is none. */
    public void load() {
        PlainAd.answer(String.valueOf(slotId), () -> {
            removeAllViews();
            addView(PlainAd.banner(getContext()));
            listener.onLoad(this);
            PlainAd.post(() -> listener.onShow(this));
        }, () -> listener.onNoAd(new IAdLoadingError() {
        }, this));
    }
}
