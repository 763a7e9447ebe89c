/*
 * Carries the instream ad view, the player's container and the player view together as one value;
 * each field is final and set once by the constructor.
 */
package views;

import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;

/**
 * The views an instream ad is shown in.
 */
public final class ViewBundle {
    public final InstreamAdView adView;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;

    public ViewBundle(InstreamAdView adView, RelativeLayout playerContainer, PlayerView playerView) {
        this.adView = adView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
    }
}
