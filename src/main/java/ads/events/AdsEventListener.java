package ads.events;

import dat.sdk.library.configurator.enums.AdType;

/**
 * Told by the pause-roll controller how its ads play.
 */
public interface AdsEventListener {
    void onShowStateChanged(boolean value);

    void stop();

    void onAdEnded(AdType adType);

    void onAdStarted(AdType adType);
}
