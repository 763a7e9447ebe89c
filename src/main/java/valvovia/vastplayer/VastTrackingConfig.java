/*
 * Immutable bundle of a link handler and the event and beacon tracker creators, each passed
 * through Objects.requireNonNull in the only constructor. That constructor always sets enabled to
 * true, so every instance reports enabled.
 */
package valvovia.vastplayer;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastTrackingConfig {
    public final VastBeaconTrackerCreator beaconTrackerCreator;
    public final VastEventTrackerCreator eventTrackerCreator;
    public final boolean enabled;
    public final LinkHandler linkHandler;

    public VastTrackingConfig(LinkHandler linkHandler, VastEventTrackerCreator vastEventTrackerCreator, VastBeaconTrackerCreator vastBeaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(vastEventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(vastBeaconTrackerCreator);
        this.enabled = true;
    }
}
