/*
 * Shows the premium screen from the view model's subscription info. showSubscription toggles the
 * subscribed and offer views. It also swaps the single observer on the packs LiveData between
 * SubscriptionPackObserver and FirstPackObserver, so one handler at a time acts on packs. Cancel
 * errors appear as long toasts. The buy and transfer screens open over this one through
 * openFragment and receive the same entry point and mobile priority.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed
import alnera.ru.ctv.Fragments.BaseFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.ctv.ViewModels.SubscriptionViewModel
import alnera.ru.domain.ManualDI
import alnera.ru.domain.models.config.PackData

/**
 * The premium screen: the current subscription with its end date and cancel button, or the pack
 * on sale with buy and transfer buttons.
 */
class SubscriptionFragment : BaseFragment() {

    var binding: Binding? = null
    var viewModel: SubscriptionViewModel? = null
    /**
     * Default entry point when neither saved state nor the caller sets one.
     */
    var whereUserDid: AdsPurchaiseReporter.WhereUserDid = AdsPurchaiseReporter.WhereUserDid.Menu
    var mobilePriority: Boolean = false

    private var packsObserver: Observer<List<PackData>>? = null

    /**
     * Every id must exist in fragment_subscription, because requireViewById throws when a view is
     * missing.
     */
    class Binding(val root: View) {
        val progressBarLoader: ProgressBar = root.requireViewById(R.id.progressBarLoader)
        val textViewTitle: TextView = root.requireViewById(R.id.textViewTitle)
        val textViewCurrentSubscribe: TextView = root.requireViewById(R.id.textViewCurrentSubscribe)
        val textViewCurrentSubscribePeriod: TextView = root.requireViewById(R.id.textViewCurrentSubscribePeriod)
        val buttonBuy: Button = root.requireViewById(R.id.buttonBuy)
        val buttonTransfer: Button = root.requireViewById(R.id.buttonTransfer)
        val buttonCancel: Button = root.requireViewById(R.id.buttonCancel)
        val buttonCancelled: Button = root.requireViewById(R.id.buttonCancelled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Binding(inflater.inflate(R.layout.fragment_subscription, container, false))
        whereUserDid = getFromBundle(savedInstanceState, "where_user_did") ?: whereUserDid
        mobilePriority = getFromBundle(savedInstanceState, "mobile_priority") ?: mobilePriority
        viewModel = SubscriptionViewModel(
            requireContext().applicationContext,
            ManualDI.provideBilling(requireContext()),
            ManualDI.provideConfigUseCase(requireContext())
        )

        // Draws the current value at once, and a missing value shows the offer. observe may
        // deliver the same value again, which only repeats the swap.
        showSubscription(viewModel?.subscribeInfo?.value)
        viewModel?.subscribeInfo?.observe(viewLifecycleOwner) { showSubscription(it) }
        viewModel?.cancelError?.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        return binding?.root
    }

    /**
     * Only a subscription in force shows the current-subscription views; otherwise the first
     * pack is offered.
     */
    private fun showSubscription(info: LiveDataHasSubscribed.SubscribeInfo?) {
        // A null info counts as not subscribed, which is what makes the info!! below hold.
        val subscribed = info != null && info.isSubscribed
        binding?.let {
            val subscribedVisibility = if (subscribed) View.VISIBLE else View.GONE
            val offerVisibility = if (subscribed) View.GONE else View.VISIBLE
            it.textViewCurrentSubscribe.visibility = subscribedVisibility
            it.textViewCurrentSubscribePeriod.visibility = subscribedVisibility
            it.buttonCancel.visibility = subscribedVisibility
            // The cancelled button is hidden in both states.
            it.buttonCancelled.visibility = View.GONE
            it.buttonBuy.visibility = offerVisibility
            it.buttonTransfer.visibility = offerVisibility
        }
        // Without this removal, every earlier pack handler would stay attached under the same
        // owner. Example: info turning from unsubscribed to subscribed drops the FirstPackObserver
        // and attaches a SubscriptionPackObserver.
        packsObserver?.let { viewModel?.packs?.removeObserver(it) }
        val handler: (List<PackData>) -> Unit =
            if (subscribed) SubscriptionPackObserver(this, info!!) else FirstPackObserver(this)
        // The handler is wrapped in a kept Observer instance so that exact instance can be removed
        // on the next call.
        val observer = Observer<List<PackData>> { handler(it) }
        packsObserver = observer
        viewModel?.packs?.observe(viewLifecycleOwner, observer)
    }

    fun pickPremiumSubscription() {
        openFragment(BuySubscriptionFragment.newInstance(mobilePriority, whereUserDid))
    }

    fun openEmailTransferFragment() {
        openFragment(EmailTransferSubscriptionFragment.newInstance(mobilePriority, whereUserDid))
    }

    private fun openFragment(fragment: BaseFragment) {
        // The back-stack entry is unnamed, so back from the opened screen reverses the replace and
        // returns here.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragment_container, fragment)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Drops view references; observers registered on viewLifecycleOwner are removed by that
        // lifecycle.
        binding = null
        packsObserver = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel?.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(whereUserDid: AdsPurchaiseReporter.WhereUserDid, mobilePriority: Boolean = false): SubscriptionFragment =
            SubscriptionFragment().apply {
                // Same keys as the input screens, but here mobilePriority is optional and defaults
                // to false.
                arguments = bundleOf("where_user_did" to whereUserDid, "mobile_priority" to mobilePriority)
            }
    }
}
