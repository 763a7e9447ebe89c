// Stand-in for the Smaato SDK (not served): the state of a rewarded ad. The network is not served, so it holds no ad.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {
    public String getAdSpaceId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public boolean isAvailableForPresentation() {
        return false;
    }
}
