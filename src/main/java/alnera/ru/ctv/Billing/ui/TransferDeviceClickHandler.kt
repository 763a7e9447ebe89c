/*
 * Handles a click on a device row in a TransferSubscriptionFragment by opening a
 * TransferSubscriptionDialog for that device through the activity's fragment manager.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Handler
import android.os.Looper
import tv.alnera.androidbillingmodule.service.DeviceData

class TransferDeviceClickHandler(
    private val fragment: TransferSubscriptionFragment,
    private val deviceList: List<DeviceData>,
) : Function1<DeviceData, Unit> {
    override fun invoke(device: DeviceData) {
        // Ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - fragment.startClickTime < 500) return
        // startClickTime lives on the fragment and is shared by every click it handles; two clicks
        // 300 ms apart open one dialog.
        fragment.startClickTime = System.currentTimeMillis()
        val transactionDialog = TransferSubscriptionDialog.newInstance(device.name)
        // The listener is set on a later main-thread turn, not within this call, and it receives
        // the fragment, the chosen device and the full list.
        Handler(Looper.getMainLooper()).post {
            transactionDialog.setTransactionListener(fragment, device, deviceList)
        }
        fragment.requireActivity().supportFragmentManager.beginTransaction().add(transactionDialog, null).commitAllowingStateLoss()
    }

}
