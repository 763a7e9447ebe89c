// Stand-in for the Smaato SDK (not served): the listener of a rewarded ad's events.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd ad);

    void onAdStarted(RewardedInterstitialAd ad);

    void onAdClicked(RewardedInterstitialAd ad);

    void onAdReward(RewardedInterstitialAd ad);

    void onAdClosed(RewardedInterstitialAd ad);

    void onAdTTLExpired(RewardedInterstitialAd ad);

    void onCompanionAdImpressed(RewardedInterstitialAd ad);

    void onCompanionAdClicked(RewardedInterstitialAd ad);
}
