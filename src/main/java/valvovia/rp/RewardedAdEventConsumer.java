/*
 * Adapts one EventListener into a Consumer that fires a single callback chosen by eventType,
 * passing it the RewardedInterstitialAd the consumer is given. One listener can be wrapped several
 * times with different codes, one consumer per event kind.
 */
package valvovia.rp;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class RewardedAdEventConsumer implements Consumer {
    public final int eventType;
    public final EventListener listener;

    public RewardedAdEventConsumer(EventListener eventListener, int i) {
        this.eventType = i;
        this.listener = eventListener;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The object handed to accept must be a RewardedInterstitialAd, or the cast throws before
        // the listener is called.
        switch (this.eventType) {
            case 0:
                this.listener.onAdClosed((RewardedInterstitialAd) obj);
                return;
            case 1:
                this.listener.onAdLoaded((RewardedInterstitialAd) obj);
                return;
            case 2:
                this.listener.onCompanionAdImpressed((RewardedInterstitialAd) obj);
                return;
            case 3:
                this.listener.onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 4:
                this.listener.onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 5:
                this.listener.onAdReward((RewardedInterstitialAd) obj);
                return;
            case 6:
                this.listener.onCompanionAdClicked((RewardedInterstitialAd) obj);
                return;
            // Code 7, and also any eventType outside 0 to 6, ends up here, so an out-of-range code
            // reports the ad as started instead of failing.
            default:
                this.listener.onAdStarted((RewardedInterstitialAd) obj);
                return;
        }
    }
}
