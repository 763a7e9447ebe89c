/*
 * Carries eight identifiers fixed at construction. They come either from explicit values or from a
 * Bundle that StaticDatParams writes under the *_FIELD keys. TrackerHash reads gaid and huaweiOaid
 * from it to fill {{IFA}}. The class is Serializable and has only String and boolean fields, so
 * its whole state serializes with it.
 */
package dat.sdk.library.libsettings.globalparams;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Device and app identifiers the SDK puts into ad and tracker links. The bundle form uses the
 * same keys as the SDK's state bundle.
 */
public final class GlobalParamsSdk implements Serializable {
    /**
     * These keys are shared with StaticDatParams.globalParamsBundle; renaming one on either side
     * makes the bundle constructor read null for that value.
     */
    public static final String GAID_FIELD = "GAID_FIELD";
    public static final String HUAWEI_OAID_FIELD = "HUAWEI_OAID_FIELD";
    public static final String LMT_FIELD = "LMT_FIELD";
    public static final String IFA_TYPE_FIELD = "IFA_TYPE_FIELD";
    public static final String DEVICE_TYPE_FIELD = "DEVICE_TYPE_FIELD";
    public static final String BUNDLE_ID_FIELD = "BUNDLE_ID_FIELD";
    public static final String UID_FIELD = "UID_FIELD";
    public static final String DEBUG_ENVIRONMENT_FIELD = "DEBUG_ENVIRONMENT_FIELD";

    /**
     * Any of the string fields may be null, and nothing here checks them.
     */
    private final String gaid;
    private final String huaweiOaid;
    private final String lmt;
    private final String ifatype;
    private final String deviceType;
    private final String bundleId;
    private final String uid;
    private final boolean debugEnvironment;

    public GlobalParamsSdk(String gaid, String huaweiOaid, String lmt, String ifatype, String deviceType,
                           String bundleId, String uid, boolean debugEnvironment) {
        this.gaid = gaid;
        this.huaweiOaid = huaweiOaid;
        this.lmt = lmt;
        this.ifatype = ifatype;
        this.deviceType = deviceType;
        this.bundleId = bundleId;
        this.uid = uid;
        this.debugEnvironment = debugEnvironment;
    }

    public GlobalParamsSdk(Bundle bundle) {
        // Bundle.getString returns null for an absent key and getBoolean returns false, so an
        // empty bundle yields all-null identifiers and debugEnvironment false.
        this(bundle.getString(GAID_FIELD), bundle.getString(HUAWEI_OAID_FIELD), bundle.getString(LMT_FIELD),
                bundle.getString(IFA_TYPE_FIELD), bundle.getString(DEVICE_TYPE_FIELD),
                bundle.getString(BUNDLE_ID_FIELD), bundle.getString(UID_FIELD),
                bundle.getBoolean(DEBUG_ENVIRONMENT_FIELD));
    }

    /**
     * May be null or empty, in which case TrackerHash falls back to the OAID.
     */
    public String getGaid() {
        return gaid;
    }

    public String getHuaweiOaid() {
        return huaweiOaid;
    }

    public String getLmt() {
        return lmt;
    }

    public String getIfatype() {
        return ifatype;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getUid() {
        return uid;
    }

    public boolean getDebugEnvironment() {
        return debugEnvironment;
    }
}
