package valvovia.adconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public abstract class RewardedInterstitialAdConfigs {
    /*=======================================================================================================================
     = CONFIG FACTORY
     =======================================================================================================================*/

    /**
     * Returns the load config builder of the given ad.
     */
    public static Ad.LoadConfigBuilder createLoadConfig(RewardedInterstitialAdApi rewardedInterstitialAd) {
        // Returns the ad's own load builder unchanged. This holder keeps no state, so every call
        // goes back to the ad.
        return rewardedInterstitialAd.buildLoadAdConfig_2();
    }

    /**
     * Returns the show config builder of the given ad.
     */
    public static FullScreenAd.ShowConfigBuilder createShowConfig(RewardedInterstitialAdApi rewardedInterstitialAd) {
        // Direct pass-through for the show builder. Nothing is cached, so each call returns what
        // the ad builds at that moment.
        return rewardedInterstitialAd.buildShowAdConfig_2();
    }
}
