/*
 * Waits for the Bigo ad SDK to report that it has initialized, then passes a stored loader and
 * request to one of four static load helpers, chosen by an integer kind. The loader and request
 * are fixed at construction. They are cast to the native, reward video, banner or interstitial
 * types only when the callback runs. The kind therefore has to match the concrete types passed in,
 * or the cast throws ClassCastException.
 */
package valvovia.ads2;

import com.yandex.mobile.ads.mediation.bigoads.a0;
import com.yandex.mobile.ads.mediation.bigoads.e0;
import com.yandex.mobile.ads.mediation.bigoads.s_2;
import com.yandex.mobile.ads.mediation.bigoads.w_2;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;
import sg.bigo.ads.api.b_2;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class BigoAdInitCallback implements BigoAdSdk.InitListener {
    /**
     * 0 is native, 1 is reward video, 2 is banner, and any other value, negatives included, is
     * interstitial.
     */
    public final int kind;
    public final AbstractAdLoader loader;
    public final b_2 request;

    public BigoAdInitCallback(AbstractAdLoader loader, b_2 request, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.request = request;
    }

    @Override // sg.bigo.ads.BigoAdSdk.InitListener
    public final void onInitialized() {
        switch (this.kind) {
            case 0:
                a0.a((NativeAdLoader) this.loader, (NativeAdRequest) this.request);
                return;
            case 1:
                e0.a((RewardVideoAdLoader) this.loader, (RewardVideoAdRequest) this.request);
                return;
            case 2:
                s_2.a((BannerAdLoader) this.loader, (BannerAdRequest) this.request);
                return;
            default:
                w_2.a((InterstitialAdLoader) this.loader, (InterstitialAdRequest) this.request);
                return;
        }
    }
}
