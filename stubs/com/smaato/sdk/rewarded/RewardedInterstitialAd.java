// Stand-in for the Smaato SDK (not served): a rewarded interstitial ad; the SDK's kinds of it give its parts.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
    protected abstract void showAdInternal();

    public abstract String getAdSpaceId();

    public abstract String getCreativeId();

    public abstract String getSessionId();

    public abstract boolean isAvailableForPresentation();
}
