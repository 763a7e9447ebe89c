package valvovia.adconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public abstract class InterstitialAdConfigs {
    /*=======================================================================================================================
     = CONFIG FACTORY
     =======================================================================================================================*/

    /**
     * Returns the load config builder of the given ad.
     */
    public static Ad.LoadConfigBuilder createLoadConfig(InterstitialAdApi interstitialAd) {
        // Hands back whatever builder the ad creates. Nothing is cached here, so each call asks
        // the ad again.
        return interstitialAd.buildLoadAdConfig_2();
    }

    /**
     * Returns the show config builder of the given ad.
     */
    public static FullScreenAd.ShowConfigBuilder createShowConfig(InterstitialAdApi interstitialAd) {
        // Same pattern as the load builder: a direct pass-through to the ad, with no state kept in
        // this class.
        return interstitialAd.buildShowAdConfig_2();
    }
}
