package tv.alnera.androidbillingmodule.service

/**
 * Reply to a device-list request; limit is the wait in seconds after too many attempts.
 */
data class TransferDeviceListData(
    val success: Boolean,
    val message: String,
    val list: List<DeviceData>,
    val limit: Int?,
)
