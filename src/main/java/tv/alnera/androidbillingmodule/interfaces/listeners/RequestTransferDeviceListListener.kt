/*
 * Receives the device list reply for a subscription transfer, or an error message.
 */
package tv.alnera.androidbillingmodule.interfaces.listeners

import tv.alnera.androidbillingmodule.service.TransferDeviceListData

interface RequestTransferDeviceListListener {
    fun onSuccess(data: TransferDeviceListData)
    fun onError(message: String)
}
