// Stand-in for the Smaato SDK (not served): the Open Measurement tracker of an ad.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityTracker {
    void trackLoaded();

    void trackImpression();

    void stopTracking();
}
