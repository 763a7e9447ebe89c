/*
 * Lets the user enter an email and buy the first pack the view model offers. onCreateView builds
 * the shared input layout with the next button hidden. Each packs emission then labels the buy
 * button and binds it to buy, and the keyboard's Done action clicks that same button. buy passes
 * the click guard and the email check and stores the email in the view model. It then either opens
 * the QR screen on TV or starts the web payment, whose callback ends in onBuyResult.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import alnera.ru.common.models.billing.PackData
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.ctv.ViewModels.SubscriptionBuyViewModel
import alnera.ru.domain.ManualDI
import alnera.ru.domain.utils.LogD
import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * Buying the first pack for an email: on TV the payment goes on by QR code, elsewhere through the
 * web payment screen.
 */
class BuySubscriptionFragment : SubscriptionInputFragment() {

    var viewModel: SubscriptionBuyViewModel? = null
    /**
     * Fixed payment service handed to buyPurchaseYooMoney on every non-TV purchase.
     */
    val service = EnumPaymentService.yooMoneyWebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Binding(inflater.inflate(R.layout.fragment_buy_subscription, container, false))
        // When the lookup gives null, the field keeps its current value.
        whereUserDid = getFromBundle(savedInstanceState, "where_user_did") ?: whereUserDid
        mobilePriority = getFromBundle(savedInstanceState, "mobile_priority") ?: mobilePriority
        viewModel = ManualDI.provideSubscriptionBuyViewModel(requireContext())
        // The shared layout holds both buttons, so this screen hides the one it does not use.
        binding?.buttonNext?.visibility = View.GONE
        binding?.editTextInputEmail?.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(this, v, actionId, event)
        }

        // Only the first pack is used. An empty list returns early and leaves the button's text
        // and listener as they were. Each later emission rebinds the click to the newest first
        // pack. Example: price 299 with label "RUB" gives "299 RUB" as the second format argument.
        viewModel?.packs?.observe(viewLifecycleOwner) { packs ->
            val pack = packs.firstOrNull() ?: return@observe
            binding?.buttonBuy?.text = String.format(
                getString(R.string.premium_subscription_item),
                pack.name,
                "${pack.price} ${pack.currencyLabel}",
                pack.count.toString()
            )
            binding?.buttonBuy?.setOnClickListener { buy(pack) }
        }
        return binding?.root
    }

    private fun buy(pack: PackData) {
        // An invalid email shows the error and stops before any loader or payment starts.
        if (!acceptClick()) return
        val email = binding?.editTextInputEmail?.text.toString().trim()
        if (!Utils.isCorrectMail(email)) {
            setErrorText(isDayTheme)
            return
        }
        hideKeyboard()
        binding?.progressBarLoader?.visibility = View.VISIBLE
        removeErrorText(isDayTheme)
        viewModel?.setSubscriptionEmail(email)
        // Either way the email is already in the view model. On TV the loader stays visible while
        // this screen is replaced; elsewhere onBuyResult hides it.
        if (Utils.isRunOnTV(requireContext())) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, GeneratingSubscriptionQrFragment.newInstance(whereUserDid))
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        } else {
            viewModel?.buyPurchaseYooMoney(
                service, pack.identifier, pack.name, email, whereUserDid
            ) { isSuccess -> onBuyResult(isSuccess) }
        }
    }

    /**
     * After a confirmed purchase the mobile priority chosen here is kept and the premium screens
     * close.
     */
    private fun onBuyResult(isSuccess: Boolean) {
        LogD.d("subscription", "FragmentBuySubscription isSuccess == $isSuccess")
        if (isSuccess) {
            viewModel?.hasSubscription = true
            viewModel?.setMobilePriorityBeforeSub()
            viewModel?.setMobilePriority(mobilePriority)
        }
        binding?.progressBarLoader?.visibility = View.GONE
        // The pop waits until the fragment is resumed, so a result that arrives while the payment
        // screen covers it runs on return. Flag 1 is POP_BACK_STACK_INCLUSIVE, so the
        // "SubscriptionFragment" entry goes too.
        lifecycleScope.launchWhenResumed {
            if (viewModel?.hasSubscription == true) {
                requireActivity().supportFragmentManager.popBackStack("SubscriptionFragment", 1)
            }
        }
    }

    override fun onDestroy() {
        viewModel?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * "Done" on the keyboard buys, as the buy button does.
         */
        @JvmStatic
        fun handleEditorAction(fragment: BuySubscriptionFragment, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other actions return false so the widget handles them as usual. performClick runs
            // the buy listener, so the click guard and email check still apply. Before any pack
            // arrives the button has no listener and nothing happens.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            fragment.binding?.buttonBuy?.performClick()
            return true
        }

        @JvmStatic
        fun newInstance(mobilePriority: Boolean, whereUserDid: AdsPurchaiseReporter.WhereUserDid): BuySubscriptionFragment =
            BuySubscriptionFragment().apply {
                // Keys match those read back in onCreateView.
                arguments = bundleOf("mobile_priority" to mobilePriority, "where_user_did" to whereUserDid)
            }
    }
}
