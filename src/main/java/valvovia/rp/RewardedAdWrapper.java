/*
 * Presents a RewardedAdViewModel as a RewardedInterstitialAd by forwarding each query to the view
 * model; the ad space and session ids become empty strings when the model returns null.
 */
package valvovia.rp;

import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

public final class RewardedAdWrapper extends RewardedInterstitialAd {

    public final RewardedAdViewModel viewModel;

    public RewardedAdWrapper(RewardedAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void showAdInternal() {

    }

    @Override
    public final String getAdSpaceId() {
        String adSpaceId = viewModel.getAdSpaceId();
        return adSpaceId != null ? adSpaceId : "";
    }

    @Override
    public final String getCreativeId() {
        // No null fallback here, unlike the two id getters, so a null creative id from the view
        // model reaches the caller unchanged.
        return viewModel.getCreativeId();
    }

    @Override
    public final String getSessionId() {
        String sessionId = viewModel.getSessionId();
        return sessionId != null ? sessionId : "";
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return viewModel.isAvailableForPresentation();
    }
}
