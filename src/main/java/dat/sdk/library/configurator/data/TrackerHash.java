package dat.sdk.library.configurator.data;

import androidx.annotation.NonNull;

import dat.sdk.library.libsettings.globalparams.GlobalParamsSdk;

/**
 * Advertising identifiers for the {{IFA}} placeholder.
 */
public final class TrackerHash {
    private TrackerHash() {
    }

    /**
     * The Google advertising id, or the Huawei OAID on devices without one; empty when neither is known.
     */
    @NonNull
    public static String getIfa(@NonNull GlobalParamsSdk globalParamsSdk) {
        final String gaid = globalParamsSdk.getGaid();
        if (gaid != null && !gaid.isEmpty()) return gaid;
        final String oaid = globalParamsSdk.getHuaweiOaid();
        return oaid != null ? oaid : "";
    }
}
