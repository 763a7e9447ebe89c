package valvovia.adconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public abstract class RewardedVideoAdConfigs {
    /*=======================================================================================================================
     = CONFIG FACTORY
     =======================================================================================================================*/

    /**
     * Returns the load config builder of the given ad.
     */
    public static Ad.LoadConfigBuilder createLoadConfig(RewardedVideoAdApi rewardedVideoAd) {
        // Returns the ad's own load builder as is. No state is held here, so repeated calls each
        // go back to the ad.
        return rewardedVideoAd.buildLoadAdConfig_2();
    }

    /**
     * Returns the show config builder of the given ad.
     */
    public static FullScreenAd.ShowConfigBuilder createShowConfig(RewardedVideoAdApi rewardedVideoAd) {
        // Show builder, passed straight through from the ad with nothing kept in between.
        return rewardedVideoAd.buildShowAdConfig_2();
    }
}
