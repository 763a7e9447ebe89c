/*
 * Confirmation dialog for a subscription transfer, titled with the device name from its arguments.
 * The transfer screen calls setTransactionListener with the chosen device. The primary button
 * posts a result under "transfer_subscription_request_key", and the listener then calls
 * transferSubscription. The secondary button only dismisses, so no result is sent.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import alnera.ru.ctv.R
import tv.alnera.androidbillingmodule.service.DeviceData

/**
 * Asks whether to take the subscription from the named device; "yes" sends the result the
 * transfer screen listens for.
 */
class TransferSubscriptionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_transfer_subscription, container, false)
        // A missing "device_name" argument passes null into the format.
        root.requireViewById<TextView>(R.id.textViewTitle).text =
            getString(R.string.billing_transfer_question, arguments?.getString("device_name"))
        root.requireViewById<Button>(R.id.buttonPrimary).setOnClickListener { handlePrimaryClick(this, it) }
        root.requireViewById<Button>(R.id.buttonSecondary).setOnClickListener { handleSecondaryClick(this, it) }
        return root
    }

    /**
     * The listener lives as long as this dialog; the confirmed device goes to the fragment.
     */
    fun setTransactionListener(fragment: TransferSubscriptionFragment, device: DeviceData, deviceList: List<DeviceData>) {
        // Registered with this dialog as lifecycle owner on the same manager setFragmentResult
        // uses, so it is removed when the dialog is destroyed. A later call replaces it for this
        // key. Only a true is_transfer triggers the transfer.
        setFragmentResultListener("transfer_subscription_request_key") { _, bundle ->
            if (bundle.getBoolean("is_transfer")) {
                fragment.transferSubscription(device)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceName: String): TransferSubscriptionDialog =
            TransferSubscriptionDialog().apply { arguments = bundleOf("device_name" to deviceName) }

        @JvmStatic
        fun handlePrimaryClick(dialog: TransferSubscriptionDialog, view: View?) {
            // The result is set before dismissing: while the dialog is still started, the listener
            // runs at once.
            dialog.setFragmentResult("transfer_subscription_request_key", bundleOf("is_transfer" to true))
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun handleSecondaryClick(dialog: TransferSubscriptionDialog, view: View?) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
