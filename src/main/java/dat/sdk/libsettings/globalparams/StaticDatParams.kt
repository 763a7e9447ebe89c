/*
 * Copies the identifiers the host app passes in into a Bundle, which GlobalParamsSdk's Bundle
 * constructor reads back under the same keys.
 */
package dat.sdk.libsettings.globalparams

import android.os.Bundle
import dat.sdk.library.libsettings.globalparams.GlobalParamsSdk

/**
 * Identifiers the host app hands to the SDK, packed for the configurator.
 */
class StaticDatParams(
    private val gaid: String?,
    private val huaweiOaid: String?,
    private val lmt: String?,
    private val ifaType: String?,
    private val deviceType: String?,
    private val bundleId: String?,
    private val uid: String?,
    private val debugEnvironment: Boolean
) {
    /**
     * Each read builds a new Bundle. A null identifier is stored as null and comes back as null,
     * not as an empty string.
     */
    val globalParamsBundle: Bundle
        get() = Bundle().apply {
            putString(GlobalParamsSdk.GAID_FIELD, gaid)
            putString(GlobalParamsSdk.HUAWEI_OAID_FIELD, huaweiOaid)
            putString(GlobalParamsSdk.LMT_FIELD, lmt)
            putString(GlobalParamsSdk.IFA_TYPE_FIELD, ifaType)
            putString(GlobalParamsSdk.DEVICE_TYPE_FIELD, deviceType)
            putString(GlobalParamsSdk.BUNDLE_ID_FIELD, bundleId)
            putString(GlobalParamsSdk.UID_FIELD, uid)
            putBoolean(GlobalParamsSdk.DEBUG_ENVIRONMENT_FIELD, debugEnvironment)
        }
}
