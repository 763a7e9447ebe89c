/*
 * Lists the devices passed in its arguments and moves the subscription to this device once one is
 * confirmed. Clicks on the list go to TransferDeviceClickHandler together with this fragment and
 * the list. Confirmation comes back as a call to transferSubscription, which asks the view model.
 * On success it pops the purchase screens back to the premium one; otherwise it shows the error as
 * a toast.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alnera.ru.ctv.Fragments.BaseFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.ViewModels.SubscriptionTransferViewModel
import alnera.ru.domain.ManualDI
import tv.alnera.androidbillingmodule.service.DeviceData

/**
 * Second step of a transfer: the devices holding the email's subscription; choosing one moves
 * the subscription to this device after a confirmation dialog.
 */
class TransferSubscriptionFragment : BaseFragment() {

    var viewModel: SubscriptionTransferViewModel? = null
    var startClickTime: Long = 0L

    private var progressBarLoader: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_transfer_subscription, container, false)
        progressBarLoader = root.findViewById(R.id.progressBarLoader)
        viewModel = SubscriptionTransferViewModel(
            ManualDI.provideBilling(requireContext()),
            ManualDI.provideConfigUseCase(requireContext())
        )
        // A missing list yields an empty list rather than null.
        val deviceList = getDeviceList(savedInstanceState)
        val adapter = TransferAdapter(TransferDeviceClickHandler(this, deviceList))
        // The same list goes to both the click handler and the adapter.
        adapter.deviceList = deviceList
        root.requireViewById<RecyclerView>(R.id.recyclerViewDevices).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        return root
    }

    @Suppress("UNCHECKED_CAST")
    private fun getDeviceList(savedInstanceState: Bundle?): List<DeviceData> =
        getFromBundle<ArrayList<DeviceData>>(savedInstanceState, "device_list") ?: emptyList()

    /**
     * Called once the user confirmed the device in the dialog.
     */
    fun transferSubscription(device: DeviceData) {
        // Without an email the call does nothing and no loader appears.
        val email = getFromBundle<String>(null, "email") ?: return
        progressBarLoader?.visibility = View.VISIBLE
        // A null error means success: popping "SubscriptionFragment" with flag 1 removes it and
        // every screen above it. Any other value is shown as it is.
        viewModel?.transferSubscription(email, device)?.observe(viewLifecycleOwner) { error ->
            progressBarLoader?.visibility = View.GONE
            if (error == null) {
                requireActivity().supportFragmentManager.popBackStack("SubscriptionFragment", 1)
            } else {
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        // The loader is only reached through this nullable field, so clearing it keeps the
        // destroyed view out of reach.
        progressBarLoader = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel?.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(email: String, deviceList: ArrayList<DeviceData>): TransferSubscriptionFragment =
            TransferSubscriptionFragment().apply {
                // Keys match those read in getDeviceList and transferSubscription.
                arguments = bundleOf("email" to email, "device_list" to deviceList)
            }
    }
}
